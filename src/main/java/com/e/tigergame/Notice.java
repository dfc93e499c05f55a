/*
 * Shows the server's "notice" text under the notice title.
 */
package com.e.tigergame;

public class Notice extends ContentActivity {

    public Notice() {
        super(R.string.notice, "notice");
    }
}
