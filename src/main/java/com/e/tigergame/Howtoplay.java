/*
 * Shows the server's "howtoplay" text under the howtoplay title.
 */
package com.e.tigergame;

public class Howtoplay extends ContentActivity {

    public Howtoplay() {
        super(R.string.howtoplay, "howtoplay");
    }
}
