/*
 * Goes straight to Home when a userid is already stored; otherwise it shows mobile and password
 * fields. A successful reply's user keys are written to MyPrf before Home starts, and the login
 * screen finishes so Back does not return to it.
 */
package com.e.tigergame;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.e.tigergame.Utility.Utility;
import com.e.tigergame.networkcall.ServerCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. A stored userid goes straight to Home; else the server checks mobile and password,
 * and the user's keys are stored for Home.
 */
public class LoginActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any view setup, because this screen is finished at once for a stored
        // user.
        if (userid != null) {
            startActivity(new Intent(this, Home.class));
            finish();
            // The return stops the rest of onCreate from wiring a form on a finishing screen.
            return;
        }
        tvtitle.setText(R.string.login);
        field(etfirst, R.string.mobile, InputType.TYPE_CLASS_PHONE);
        field(etsecond, R.string.password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        button(R.string.login, new View.OnClickListener() {
            public void onClick(View v) {
                if (Utility.filled(LoginActivity.this, etfirst, etsecond)) {
                    // At this point userid is null, so request sends user_id as JSON null beside
                    // the mobile and password.
                    mservice.apiuserlogin(request("mobile", Utility.text(etfirst), "password", Utility.text(etsecond))).enqueue(new ServerCallback(LoginActivity.this) {
                        @Override
                        protected void onSuccess(JSONObject reply) throws JSONException {
                            // commit writes synchronously, so Home and every FormActivity read the
                            // new userid as soon as they start. countdown is reset to "0" on each
                            // login.
                            prefs.edit().putString("userid", reply.getString("user_id"))
                                    .putString("user_name", reply.getString("user_name"))
                                    .putString("mobile", reply.getString("mobile"))
                                    .putString("countdown", "0")
                                    .commit();
                            startActivity(new Intent(LoginActivity.this, Home.class));
                            finish();
                        }
                    });
                }
            }
        });
    }
}
