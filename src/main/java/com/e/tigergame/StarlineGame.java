/*
 * Lists one market's games from the server and opens Starlinefrom for the tapped one. market() and
 * title() are hooks, so JackpotGame reuses the whole screen for another market. The reply's JSON
 * objects are kept in games in the same order as the displayed rows, so a tap at position n reads
 * the n-th game's id and name.
 */
package com.e.tigergame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.e.tigergame.networkcall.ServerCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The starline market's games from the server. A game opens its bid form; the link below the
 * title opens the market's bid history.
 */
public class StarlineGame extends FormActivity {

    /**
     * Row n of the list is built from games.get(n). Both are filled in the same loop, so their
     * order matches.
     */
    final ArrayList<JSONObject> games = new ArrayList<>();

    /** "2" starline, "3" jackpot. */
    String market() {
        return "2";
    }

    int title() {
        return R.string.starline;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvtitle.setText(title());
        tvcontent.setText(R.string.bidhistory);
        tvcontent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(StarlineGame.this, BidhistoryStar.class);
                // The history screen uses the same market code to choose its model and adapter.
                i.putExtra("screen", market());
                startActivity(i);
            }
        });
        lvlist.setVisibility(View.VISIBLE);
        lvlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(StarlineGame.this, Starlinefrom.class);
                // A typescreen of "1s" makes Starlinefrom hide the session choice for these
                // markets.
                i.putExtra("typescreen", "1s");
                i.putExtra("market", market());
                i.putExtra("game_id", games.get(position).optString("game_id"));
                i.putExtra("game_name", games.get(position).optString("game_name"));
                startActivity(i);
            }
        });
        mservice.apigetmarketgames(request("market", market())).enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject reply) throws JSONException {
                JSONArray result = reply.getJSONArray("result");
                ArrayList<String> rows = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject game = result.getJSONObject(i);
                    games.add(game);
                    // Each row is plain text: name, open time and open result separated by three
                    // spaces. A missing key throws JSONException from getString.
                    rows.add(game.getString("game_name") + "   " + game.getString("open_time") + "   " + game.getString("open_result"));
                }
                lvlist.setAdapter(new ArrayAdapter<>(StarlineGame.this, android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
