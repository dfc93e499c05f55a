/*
 * Shows the wallet balance from the shared Home.wallet_amt, and on submit posts the trimmed amount
 * to apiwithdraw once the field is filled. ServerCallback turns failures into toasts. On success
 * the reply's balance replaces Home.wallet_amt and the label, the field is cleared and the
 * server's msg is shown.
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
 * The wallet, and an amount that the server takes from it.
 */
public class Withdrawfund extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(R.string.withdrawfund);
        tvcontent.setText(getString(R.string.wallet) + ": " + Home.wallet_amt);
        field(etfirst, R.string.amount, InputType.TYPE_CLASS_NUMBER);
        button(R.string.submit, new View.OnClickListener() {
            public void onClick(View v) {
                if (Utility.filled(Withdrawfund.this, etfirst)) {
                    mservice.apiwithdraw(request("amount", Utility.text(etfirst))).enqueue(new ServerCallback(Withdrawfund.this) {
                        @Override
                        protected void onSuccess(JSONObject reply) throws JSONException {
                            // Home.wallet_amt is static, so this new balance is what other screens
                            // read next.
                            Home.wallet_amt = reply.getString("wallet_amt");
                            tvcontent.setText(getString(R.string.wallet) + ": " + Home.wallet_amt);
                            etfirst.setText("");
                            toast(reply.getString("msg"));
                        }
                    });
                }
            }
        });
    }
}
