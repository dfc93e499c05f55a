/*
 * Collects bids in a list with a running total and sends them together after a confirm dialog.
 * onCreate reads the game from the intent and shows the session choice and close-digits field
 * according to typescreen. addBid appends a BitformModel and adds its points, changeItemCount
 * subtracts points, and submitBids posts every pending bid and clears the list on success. The
 * same bids list is shared with BitFormAdapter and the dialog's BitForm1Adapter, so both show the
 * current entries.
 */
package com.e.tigergame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Adapter.BitForm1Adapter;
import com.e.tigergame.Adapter.BitFormAdapter;
import com.e.tigergame.Model.BitformModel;
import com.e.tigergame.Utility.Utility;
import com.e.tigergame.networkcall.CommonUrl;
import com.e.tigergame.networkcall.ServerCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The bid form. typescreen "1s" (the default) bids on a starline game without session, "1" with
 * an Open or Close session, any other value is a sangam with close digits too. Added bids wait in
 * the list with their total until they are confirmed and sent to the server.
 */
public class Starlinefrom extends BaseActivity implements BitFormAdapter.OnPriceChaged {

    /**
     * These come from intent extras with defaults, so a bare start means a starline bid in market
     * "2".
     */
    String typescreen, market, game_id;
    EditText etdigits, etclosedigits, etpoints;
    RadioGroup rgsession;
    TextView tvtotal;
    ArrayList<BitformModel> bids = new ArrayList<>();
    BitFormAdapter bitFormAdapter;
    /**
     * total is the sum of the pending bids' points. count numbers bids from 1 and is never reset,
     * so ids keep rising across submissions.
     */
    int total, count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starlinefrom);
        typescreen = getIntent().hasExtra("typescreen") ? getIntent().getStringExtra("typescreen") : "1s";
        market = getIntent().hasExtra("market") ? getIntent().getStringExtra("market") : "2";
        // Without a game, the server takes the market's next one.
        game_id = getIntent().hasExtra("game_id") ? getIntent().getStringExtra("game_id") : "";
        TextView tvtitle = findViewById(R.id.tvtitle);
        tvtitle.setText(getIntent().hasExtra("game_name") ? getIntent().getStringExtra("game_name") : getString(R.string.starline));
        etdigits = findViewById(R.id.etdigits);
        etclosedigits = findViewById(R.id.etclosedigits);
        etpoints = findViewById(R.id.etpoints);
        rgsession = findViewById(R.id.rgsession);
        tvtotal = findViewById(R.id.tvtotal);
        // "1s" hides the session group, and "1" keeps it. Any other value also shows the
        // close-digits field, which addBid then treats as the sangam signal.
        if (typescreen.equals("1s")) {
            rgsession.setVisibility(View.GONE);
        } else if (!typescreen.equals("1")) {
            etclosedigits.setVisibility(View.VISIBLE);
        }
        RecyclerView rvbids = findViewById(R.id.rvbids);
        rvbids.setLayoutManager(new LinearLayoutManager(this));
        bitFormAdapter = new BitFormAdapter(this, bids, typescreen);
        rvbids.setAdapter(bitFormAdapter);
        setTotal(0);
        findViewById(R.id.btnadd).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addBid();
            }
        });
        findViewById(R.id.btnsubmit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmBids();
            }
        });
    }

    private void addBid() {
        // The sangam case is read from the field's visibility rather than from typescreen, so this
        // check and onCreate's layout choice always agree.
        boolean sangam = etclosedigits.getVisibility() == View.VISIBLE;
        if (!(sangam ? Utility.filled(this, etdigits, etclosedigits, etpoints) : Utility.filled(this, etdigits, etpoints))) {
            return;
        }
        String session = "";
        if (rgsession.getVisibility() == View.VISIBLE) {
            // Anything but rbopen counts as Close, including no selection, where the id is -1.
            session = rgsession.getCheckedRadioButtonId() == R.id.rbopen ? "Open" : "Close";
        }
        String points = Utility.text(etpoints);
        // Pre-increment gives the first bid a bit_id of "1". The close-digits text is read even
        // when the field is hidden.
        bids.add(new BitformModel(String.valueOf(++count), Utility.text(etdigits), Utility.text(etclosedigits), points, session));
        bitFormAdapter.notifyItemInserted(bids.size() - 1);
        // Points must be whole-number text for parseInt. Adding 10 and then 25 leaves a total of
        // 35.
        setTotal(total + Integer.parseInt(points));
        etdigits.setText("");
        etclosedigits.setText("");
        etpoints.setText("");
    }

    @Override
    public void changeItemCount(int position, String bidid, String points) {
        // Called through BitFormAdapter.OnPriceChaged. Only the total changes here: for example,
        // 35 minus "10" gives 25.
        setTotal(total - Integer.parseInt(points));
    }

    private void setTotal(int total) {
        // The one place that keeps total and the shown text in step, shown as the total label, a
        // colon and the number.
        this.total = total;
        tvtotal.setText(getString(R.string.total) + ": " + total);
    }

    /** Shows the pending bids read-only; Confirm sends them. */
    private void confirmBids() {
        // The dialog list reads the same bids list as the form, so it shows exactly what will be
        // sent. The total in the title is taken when the dialog opens.
        RecyclerView pending = new RecyclerView(this);
        pending.setLayoutManager(new LinearLayoutManager(this));
        pending.setAdapter(new BitForm1Adapter(this, bids, typescreen));
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.total) + ": " + total)
                .setView(pending)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitBids();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void submitBids() {
        JsonObject object = new JsonObject();
        // Reads the user id straight from MyPrf, because this screen does not extend FormActivity.
        object.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("userid", null));
        object.addProperty("market", market);
        object.addProperty("game_id", game_id);
        // Gson turns the list into a JSON array of objects keyed bit_id, digits, digitsclose,
        // points and session.
        object.add("bids", new Gson().toJsonTree(bids));
        CommonUrl.getGoogleApi().apisubmitbid(object).enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject reply) throws JSONException {
                // The new balance goes into Home's static field. The list, adapter and total reset
                // only after success, so a failed send keeps the pending bids.
                Home.wallet_amt = reply.getString("wallet_amt");
                bids.clear();
                bitFormAdapter.notifyDataSetChanged();
                setTotal(0);
                Toast.makeText(Starlinefrom.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
