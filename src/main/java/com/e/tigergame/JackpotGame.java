/*
 * Reuses StarlineGame's list and bid flow for market "3" under the jackpot title.
 */
package com.e.tigergame;

/**
 * StarlineGame for the jackpot market.
 */
public class JackpotGame extends StarlineGame {

    @Override
    String market() {
        return "3";
    }

    @Override
    int title() {
        return R.string.jackpot;
    }
}
