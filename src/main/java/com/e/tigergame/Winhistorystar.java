/*
 * Reuses the bid history screen, passing win "1" and its own title.
 */
package com.e.tigergame;

/**
 * BidhistoryStar for the bids that won.
 */
public class Winhistorystar extends BidhistoryStar {

    @Override
    String win() {
        return "1";
    }

    @Override
    int title() {
        return R.string.winhistory;
    }
}
