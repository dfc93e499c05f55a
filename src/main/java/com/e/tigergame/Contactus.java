/*
 * Shows the stored whatappnumber as the screen text; with nothing stored, the text is blank.
 */
package com.e.tigergame;

import android.os.Bundle;

/**
 * The contact number that Home stored from the dashboard.
 */
public class Contactus extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(R.string.contactus);
        tvcontent.setText(prefs.getString("whatappnumber", ""));
    }
}
