/*
 * An immutable record of one main-market game, read by HomeAdapter. game_id and the English
 * game_name go to the bid form, and game_name_hindi is shown only under Hindi. The open and close
 * results are shown joined, and a msg_status of "1" turns the message green.
 */
package com.e.tigergame.Model;

/**
 * One game of the main market, as the dashboard reply gives it.
 */
public class HomeModel {

    /**
     * All values are kept as the strings the server sent; nothing here parses times or results.
     */
    private final String game_id, game_name, game_name_hindi, open_time, close_time, msg, msg_status, open_result, close_result;

    public HomeModel(String game_id, String game_name, String game_name_hindi, String open_time, String close_time,
                     String msg, String msg_status, String open_result, String close_result) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_name_hindi = game_name_hindi;
        this.open_time = open_time;
        this.close_time = close_time;
        this.msg = msg;
        this.msg_status = msg_status;
        this.open_result = open_result;
        this.close_result = close_result;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_hindi() {
        return game_name_hindi;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public String getOpen_result() {
        return open_result;
    }

    public String getClose_result() {
        return close_result;
    }
}
