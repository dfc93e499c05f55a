/*
 * Built by Starlinefrom.addBid and serialised by Gson in submitBids, so the field names are the
 * keys the server receives. bit_id is the form's running count, session is empty when no session
 * is chosen, and digitsclose is the close-digits field's text.
 */
package com.e.tigergame.Model;

/**
 * A pending bid of the bid form. Gson sends it to the server under these field names.
 */
public class BitformModel {

    private final String bit_id, digits, digitsclose, points, session;

    public BitformModel(String bit_id, String digits, String digitsclose, String points, String session) {
        this.bit_id = bit_id;
        this.digits = digits;
        this.digitsclose = digitsclose;
        this.points = points;
        this.session = session;
    }

    public String getBit_id() {
        return bit_id;
    }

    public String getDigits() {
        return digits;
    }

    public String getDigitsclose() {
        return digitsclose;
    }

    public String getPoints() {
        return points;
    }

    public String getSession() {
        return session;
    }
}
