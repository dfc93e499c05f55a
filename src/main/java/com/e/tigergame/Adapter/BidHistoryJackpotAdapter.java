/*
 * Shows jackpot bid history as RecyclerView rows, each bound directly from its
 * BidHistoryJackpotModel with no branching on bid type or session. The caller's list is kept by
 * reference, so the row count follows it.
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

import com.e.tigergame.Model.BidHistoryJackpotModel;
import com.e.tigergame.R;

import java.util.ArrayList;
import java.util.Locale;

public class BidHistoryJackpotAdapter extends RecyclerView.Adapter<BidHistoryJackpotAdapter.MyViewHolder> {

    private ArrayList<BidHistoryJackpotModel> result = new ArrayList<>();
    private Context context;
    Locale locale;

    public BidHistoryJackpotAdapter(Context context, ArrayList<BidHistoryJackpotModel> list) {
        this.context = context;
        this.result = list;
    }

    @NonNull
    @Override
    public BidHistoryJackpotAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bidhistoryjackpotlist, viewGroup, false);
        return new BidHistoryJackpotAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Every bind writes the same five views, so a recycled row never keeps text from an
        // earlier item. Unlike the main history rows, the bid id goes into tvclosedigit with no
        // "Bid#-" prefix, and the date goes only into tvdate1.
        holder.tvnumber.setText(result.get(i).getGame_name());
        holder.tvamount.setText(result.get(i).getPoints() + " Points");
        holder.tvdigit.setText("Digit: " + result.get(i).getDigits());
        holder.tvclosedigit.setText(result.get(i).getBid_tx_id());
        holder.tvdate1.setText(result.get(i).getBid_date());
    }

    @Override
    public int getItemCount() {
        // Reads the size live from the shared list; the caller must notify the adapter after
        // changing it.
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl1, rl;
        TextView tvtxid, tvtxid1, tvnumber, tvamount, tvsession, tvdate, tvdate1, tvclosedigit, tvdigit;

        /**
         * Lookups run once per inflated row of bidhistoryjackpotlist, and binds reuse the stored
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
