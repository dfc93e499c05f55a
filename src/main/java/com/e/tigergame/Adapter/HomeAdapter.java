/*
 * Fills each Home row from a HomeModel: the name in Hindi or English by the current locale, the
 * open and close times, the joined results and a coloured message. A tap either shows a Coming
 * Soon snackbar or starts Starlinefrom for the main market with the game's id and name. Whether a
 * tap goes through depends on one rvstatus string given for the whole list, not on each game.
 */
package com.e.tigergame.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Model.HomeModel;
import com.e.tigergame.R;
import com.e.tigergame.Starlinefrom;
import com.e.tigergame.Utility.LocaleManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * The main market's games on Home. The name is the Hindi one under Hindi; a tap opens the game's
 * bid form, or says Coming Soon while betting_status is "0".
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private ArrayList<HomeModel> result;
    private Context context;
    /**
     * One flag for every row: "0" blocks all games with the snackbar, and any other value lets
     * taps open the form.
     */
    String rvstatus;

    // Home hands on its progress dialog too; the rows need none.
    public HomeAdapter(Context context, ArrayList<HomeModel> list, String rvstatus, ProgressDialog pDialog) {
        this.context = context;
        this.result = list;
        this.rvstatus = rvstatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homelist, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final HomeModel game = result.get(i);
        // The locale is checked on every bind rather than once, so each row uses the language that
        // is current when it is bound.
        boolean hindi = "hi".equals(LocaleManager.getLocale(context.getResources()).getLanguage());
        holder.tvname.setText(hindi ? game.getGame_name_hindi() : game.getGame_name());
        // For example, open "10:00" and close "11:00" give "10:00 - 11:00".
        holder.tvtime.setText(game.getOpen_time() + " - " + game.getClose_time());
        // The two results are joined with no separator, so "123" and "6" show as "1236".
        holder.tvresult.setText(game.getOpen_result() + game.getClose_result());
        holder.tvmsg.setText(game.getMsg());
        // A msg_status of "1" colours the message green; any other value gives red_dark.
        holder.tvmsg.setTextColor(context.getResources().getColor(game.getMsg_status().equals("1") ? R.color.green : R.color.red_dark));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rvstatus.equals("0")) {
                    Snackbar snackbar = Snackbar.make(v, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    Intent intent = new Intent(context, Starlinefrom.class);
                    // A typescreen of "1" tells Starlinefrom to show the Open/Close session
                    // choice; market "1" is the main market the bid goes to.
                    intent.putExtra("typescreen", "1");
                    intent.putExtra("market", "1");
                    intent.putExtra("game_id", game.getGame_id());
                    intent.putExtra("game_name", game.getGame_name());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvname, tvtime, tvresult, tvmsg;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvname);
            tvtime = itemView.findViewById(R.id.tvtime);
            tvresult = itemView.findViewById(R.id.tvresult);
            tvmsg = itemView.findViewById(R.id.tvmsg);
        }
    }
}
