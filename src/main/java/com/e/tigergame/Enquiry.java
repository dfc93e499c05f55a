/*
 * Shows one multi-line field and a Send button. A filled field is posted as "message" together
 * with the user_id.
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
 * A message to the server, which keeps it.
 */
public class Enquiry extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(R.string.enquiry);
        field(etfirst, R.string.message, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        button(R.string.send, new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing is sent while Utility.filled rejects the field.
                if (Utility.filled(Enquiry.this, etfirst)) {
                    mservice.apienquiry(request("message", Utility.text(etfirst))).enqueue(new ServerCallback(Enquiry.this) {
                        @Override
                        protected void onSuccess(JSONObject reply) throws JSONException {
                            // The field is cleared only on success, so a failed send keeps the
                            // typed text for another try.
                            etfirst.setText("");
                            toast(reply.getString("msg"));
                        }
                    });
                }
            }
        });
    }
}
