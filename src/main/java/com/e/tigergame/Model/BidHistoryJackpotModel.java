/*
 * Gson fills these private fields by matching JSON keys to field names, so renaming a field stops
 * its value from loading. A key absent from the reply leaves its field null.
 */
package com.e.tigergame.Model;

/**
 * One jackpot bid, filled by Gson from the server's bid_data.
 */
public class BidHistoryJackpotModel {

    private String game_name, points, digits, bid_tx_id, bid_date;

    public String getGame_name() {
        return game_name;
    }

    public String getPoints() {
        return points;
    }

    public String getDigits() {
        return digits;
    }

    public String getBid_tx_id() {
        return bid_tx_id;
    }

    public String getBid_date() {
        return bid_date;
    }
}
