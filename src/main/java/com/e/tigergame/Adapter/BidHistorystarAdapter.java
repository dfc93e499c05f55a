/*
 * Shows bid history rows using the same row layout and model as the main bid history list, but
 * with session-dependent labels for Half Sangam and a date-only footer. onBindViewHolder first
 * labels the digits from the pana type, then rewrites the close-digit view from the close digits
 * and bid id, then sets the date. Later steps overwrite earlier text in the same views, so the
 * order of these steps decides what appears.
 */
package com.e.tigergame.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Model.BidHistoryModel;
import com.e.tigergame.R;

import java.util.ArrayList;
import java.util.Locale;

public class BidHistorystarAdapter extends RecyclerView.Adapter<BidHistorystarAdapter.MyViewHolder> {

    private ArrayList<BidHistoryModel> result = new ArrayList<>();
    private Context context;
    Locale locale;

    public BidHistorystarAdapter(Context context, ArrayList<BidHistoryModel> list) {
        this.context = context;
        this.result = list;
    }

    @NonNull
    @Override
    public BidHistorystarAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bidresquesthistorylist, viewGroup, false);
        return new BidHistorystarAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The title is the game name followed by the pana type in brackets.
        holder.tvnumber.setText(result.get(i).getGame_name() + " (" + result.get(i).getPana() + ")");
        holder.tvamount.setText(result.get(i).getPoints() + " Points");
        if (result.get(i).getPana().equals("Single Digit")) {
            holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
        } else if (result.get(i).getPana().equals("Jodi Digit")) {
            holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
        } else if (result.get(i).getPana().equals("Half Sangam")) {
            // For Half Sangam the labels depend on the session. "Close" gives "Open Paana:" and
            // "Close Digit:", and anything else gives "Digit:" and "Close Paana:"; both are filled
            // from getDigits. A null session would throw here.
            if (result.get(i).getSession().equals("Close")) {
                holder.tvdigit.setText("Open Paana: " + result.get(i).getDigits());
                holder.tvclosedigit.setText("Close Digit: " + result.get(i).getDigits());
            } else {
                holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
                holder.tvclosedigit.setText("Close Paana: " + result.get(i).getDigits());
            }
        } else if (result.get(i).getPana().equals("Full Sangam")) {
            holder.tvdigit.setText("Open Paana: " + result.get(i).getDigits());
        } else {
            holder.tvdigit.setText("Paana: " + result.get(i).getDigits());
        }
        // Both arms below set the close-digit text, so whatever the Half Sangam branch wrote there
        // is replaced. The new text is "Bid#-<id>" when the close digits are empty, "Close Paana:"
        // for Full Sangam, and "Paana:" otherwise.
        if (result.get(i).getClosedigits().equals("")) {
            holder.tvclosedigit.setVisibility(View.VISIBLE);
            holder.tvtxid.setVisibility(View.GONE);
            holder.tvclosedigit.setText("Bid#-" + result.get(i).getBid_tx_id());
        } else {
            holder.tvclosedigit.setVisibility(View.VISIBLE);
            if (result.get(i).getPana().equals("Full Sangam")) {
                holder.tvclosedigit.setText("Close Paana: " + result.get(i).getClosedigits());
                holder.tvtxid.setText("Bid#-" + result.get(i).getBid_tx_id());
                // The bid id gets its own line only for Full Sangam with close digits; in every
                // other case it appears in tvclosedigit or not at all.
                holder.tvtxid.setVisibility(View.VISIBLE);
            } else {
                holder.tvtxid.setVisibility(View.GONE);
                holder.tvclosedigit.setText("Paana: " + result.get(i).getClosedigits());
            }
        }
        // Both arms do the same thing, so rl1 and its session text stay hidden for every row, and
        // the date always shows in tvdate1.
        if (result.get(i).getSession().equals("")) {
            holder.rl1.setVisibility(View.GONE);
            holder.tvdate1.setVisibility(View.VISIBLE);
            holder.tvdate1.setText(result.get(i).getBid_date());
            holder.tvdate.setText(result.get(i).getBid_date());
        } else {
            holder.rl1.setVisibility(View.GONE);
            holder.tvdate1.setVisibility(View.VISIBLE);
            holder.tvdate1.setText(result.get(i).getBid_date());
            holder.tvdate.setText(result.get(i).getBid_date());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, since the constructor stored that list rather than a copy.
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl1, rl;
        TextView tvtxid, tvtxid1, tvnumber, tvamount, tvsession, tvdate, tvdate1, tvclosedigit, tvdigit;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl1 = itemView.findViewById(R.id.rl1);
            tvtxid1 = itemView.findViewById(R.id.tvtxid1);
            tvtxid = itemView.findViewById(R.id.tvtxid);
            tvdate1 = itemView.findViewById(R.id.tvdate1);
            tvclosedigit = itemView.findViewById(R.id.tvclosedigit);
            rl = itemView.findViewById(R.id.rl);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvdate = itemView.findViewById(R.id.tvdate);
            tvsession = itemView.findViewById(R.id.tvsession);

            tvdigit = itemView.findViewById(R.id.tvdigit);

        }
    }

}
