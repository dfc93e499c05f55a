/*
 * A tap checks both fields through Utility.filled and only then posts old_password and
 * new_password with the stored user_id. On success the reply's msg is toasted and the screen
 * closes.
 */
package com.e.tigergame;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.e.tigergame.Utility.Utility;
import com.e.tigergame.networkcall.ServerCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Old and new password; the server checks the old one and keeps the new one.
 */
public class ChangePasswordActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(R.string.changepassword);
        // Both fields use the same masked input, so neither password is shown as typed.
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        field(etfirst, R.string.old_password, password);
        field(etsecond, R.string.new_password, password);
        button(R.string.submit, new View.OnClickListener() {
            public void onClick(View v) {
                if (Utility.filled(ChangePasswordActivity.this, etfirst, etsecond)) {
                    mservice.apichangepassword(request("old_password", Utility.text(etfirst), "new_password", Utility.text(etsecond))).enqueue(new ServerCallback(ChangePasswordActivity.this) {
                        @Override
                        protected void onSuccess(JSONObject reply) throws JSONException {
                            toast(reply.getString("msg"));
                            // Finishing returns to the previous screen; the stored login in the
                            // preferences is left unchanged.
                            finish();
                        }
                    });
                }
            }
        });
    }
}
