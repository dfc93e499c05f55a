/*
 * Shows the stored user_name and mobile on two lines; missing values are left blank.
 */
package com.e.tigergame;

import android.os.Bundle;

/**
 * The user's name and mobile, as stored at login.
 */
public class Profile extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(R.string.profile);
        tvcontent.setText(prefs.getString("user_name", "") + "\n" + prefs.getString("mobile", ""));
    }
}
