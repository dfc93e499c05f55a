/*
 * Asks for "rates" joined to the screen extra, for example "rates2" for starline, instead of the
 * constructor's type.
 */
package com.e.tigergame;

/**
 * The rates of the market that the "screen" extra names ("1" main, "2" starline, "3" jackpot).
 */
public class Gamerates extends ContentActivity {

    public Gamerates() {
        super(R.string.gamerates, "rates");
    }

    @Override
    String type() {
        return "rates" + getIntent().getStringExtra("screen");
    }
}
