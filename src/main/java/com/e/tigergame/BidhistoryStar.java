/*
 * Loads the logged-in user's bids for one market and shows them in FormActivity's RecyclerView.
 * The "screen" extra goes to the server as the market and also picks the row model and adapter.
 * win() and title() are hooks that a subclass can override to ask for winning bids only and to
 * change the heading.
 */
package com.e.tigergame;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.e.tigergame.Adapter.BidHistoryAdapter;
import com.e.tigergame.Adapter.BidHistoryJackpotAdapter;
import com.e.tigergame.Adapter.BidHistorystarAdapter;
import com.e.tigergame.Model.BidHistoryJackpotModel;
import com.e.tigergame.Model.BidHistoryModel;
import com.e.tigergame.networkcall.ServerCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's bids in the market that the "screen" extra names: "1" main, "2" starline,
 * "3" jackpot.
 */
public class BidhistoryStar extends FormActivity {

    /** "1" where only the bids that won are shown. */
    String win() {
        // Sent as the "win" value; "0" here asks for all bids.
        return "0";
    }

    int title() {
        return R.string.bidhistory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String screen = getIntent().getStringExtra("screen");
        tvtitle.setText(title());
        rvlist.setVisibility(View.VISIBLE);
        rvlist.setLayoutManager(new LinearLayoutManager(this));
        mservice.apibidhistory(request("market", screen, "win", win())).enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject reply) throws JSONException {
                JSONArray bidData = reply.getJSONArray("bid_data");
                String bids = bidData.toString();
                // Jackpot bids have their own model without pana, session or close digits, so they
                // are parsed and shown separately. Markets "1" and "2" share BidHistoryModel and
                // differ only in adapter.
                if (screen.equals("3")) {
                    ArrayList<BidHistoryJackpotModel> list = new Gson().fromJson(bids, new TypeToken<ArrayList<BidHistoryJackpotModel>>() {}.getType());
                    rvlist.setAdapter(new BidHistoryJackpotAdapter(BidhistoryStar.this, list));
                } else {
                    ArrayList<BidHistoryModel> list = new Gson().fromJson(bids, new TypeToken<ArrayList<BidHistoryModel>>() {}.getType());
                    rvlist.setAdapter(screen.equals("1") ? new BidHistoryAdapter(BidhistoryStar.this, list) : new BidHistorystarAdapter(BidhistoryStar.this, list));
                }
                // An empty bid_data still sets an empty adapter; the text then tells the user
                // there are no bids.
                if (bidData.length() == 0) {
                    tvcontent.setText(R.string.no_bids);
                }
            }
        });
    }
}
