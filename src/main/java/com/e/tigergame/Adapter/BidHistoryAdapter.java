/*
 * Shows bid history records as RecyclerView rows, inflating one row layout per item and filling it
 * from the BidHistoryModel at that position. onBindViewHolder first picks the digit label from the
 * pana type. It then uses the close digits to decide where the bid id goes, and the session to
 * decide whether the date sits alone or beside the session text. The list is held by reference, so
 * changes the caller makes to it show up once the adapter is notified.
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

public class BidHistoryAdapter extends RecyclerView.Adapter<BidHistoryAdapter.MyViewHolder> {

    private ArrayList<BidHistoryModel> result = new ArrayList<>();
    private Context context;
    Locale locale;

    public BidHistoryAdapter(Context context, ArrayList<BidHistoryModel> list) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so getItemCount and every bind read it live.
        this.result = list;
    }

    @NonNull
    @Override
    public BidHistoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bidresquesthistorylist, viewGroup, false);
        return new BidHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The title reads like "Name (Full Sangam)". The pana string also drives every branch
        // below, and a null from getPana would throw at the first equals.
        holder.tvnumber.setText(result.get(i).getGame_name() + " (" + result.get(i).getPana() + ")");
        holder.tvamount.setText(result.get(i).getPoints() + " Points");
        // Single Digit, Jodi Digit and Half Sangam all get "Digit:", Full Sangam gets "Open
        // Paana:", and any other type, including an unknown one, falls through to "Paana:".
        if (result.get(i).getPana().equals("Single Digit")) {
            holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
        } else if (result.get(i).getPana().equals("Jodi Digit")) {
            holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
        } else if (result.get(i).getPana().equals("Half Sangam")) {
            holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
        } else if (result.get(i).getPana().equals("Full Sangam")) {
            holder.tvdigit.setText("Open Paana: " + result.get(i).getDigits());
        } else {
            holder.tvdigit.setText("Paana: " + result.get(i).getDigits());
        }
        // With no close digits, the close-digit view is reused to show "Bid#-<id>". Otherwise only
        // Full Sangam puts the id in tvtxid, and other types show "Paana: <close digits>".
        // Visibility is set on every path because holders are recycled across rows.
        if (result.get(i).getClosedigits().equals("")) {
            holder.tvclosedigit.setVisibility(View.VISIBLE);
            holder.tvtxid.setVisibility(View.GONE);
            holder.tvclosedigit.setText("Bid#-" + result.get(i).getBid_tx_id());
        } else {
            holder.tvclosedigit.setVisibility(View.VISIBLE);
            if (result.get(i).getPana().equals("Full Sangam")) {
                holder.tvclosedigit.setText("Close Paana: " + result.get(i).getClosedigits());
                holder.tvtxid.setText("Bid#-" + result.get(i).getBid_tx_id());
                holder.tvtxid.setVisibility(View.VISIBLE);
            } else {
                holder.tvtxid.setVisibility(View.GONE);
                holder.tvclosedigit.setText("Paana: " + result.get(i).getClosedigits());
            }
        }
        // An empty session hides the rl1 block and shows the date in tvdate1; otherwise the date
        // and session text appear inside rl1.
        if (result.get(i).getSession().equals("")) {
            holder.rl1.setVisibility(View.GONE);
            holder.tvdate1.setVisibility(View.VISIBLE);
            holder.tvdate1.setText(result.get(i).getBid_date());
            holder.tvdate.setText(result.get(i).getBid_date());
        } else {
            // This undoes the VISIBLE set for Full Sangam above, so with a session tvtxid is
            // always hidden and only Half Sangam gets a separate bid id line, in tvtxid1.
            holder.tvtxid.setVisibility(View.GONE);
            holder.tvdate1.setText(result.get(i).getBid_date());
            holder.tvdate.setText(result.get(i).getBid_date());
            holder.tvdate1.setVisibility(View.GONE);
            holder.rl1.setVisibility(View.VISIBLE);
            if (result.get(i).getPana().equals("Half Sangam")) {
                holder.tvtxid1.setText("Bid#-" + result.get(i).getBid_tx_id());
                holder.tvtxid1.setVisibility(View.VISIBLE);
            } else {
                holder.tvtxid1.setVisibility(View.GONE);
            }
            holder.tvsession.setText("Session: " + result.get(i).getSession());
        }
    }

    @Override
    public int getItemCount() {
        // Reflects the shared list's current size; after changing that list the caller must notify
        // the adapter before the view catches up.
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl1, rl;
        TextView tvtxid, tvtxid1, tvnumber, tvamount, tvsession, tvdate, tvdate1, tvclosedigit, tvdigit;

        /**
         * Each child view is looked up once when the row is inflated, and later binds reuse these
         * references.
         */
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
