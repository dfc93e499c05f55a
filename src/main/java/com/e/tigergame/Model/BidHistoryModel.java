/*
 * Gson sets each private field from the bid_data key of the same name; absent keys stay null.
 * Unlike the jackpot model, it also carries pana, close digits and session.
 */
package com.e.tigergame.Model;

/**
 * One bid of the main or starline market, filled by Gson from the server's bid_data.
 */
public class BidHistoryModel {

    private String game_name, pana, points, digits, closedigits, bid_tx_id, session, bid_date;

    public String getGame_name() {
        return game_name;
    }

    public String getPana() {
        return pana;
    }

    public String getPoints() {
        return points;
    }

    public String getDigits() {
        return digits;
    }

    public String getClosedigits() {
        return closedigits;
    }

    public String getBid_tx_id() {
        return bid_tx_id;
    }

    public String getSession() {
        return session;
    }

    public String getBid_date() {
        return bid_date;
    }
}
