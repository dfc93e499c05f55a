/*
 * Lists the bids being entered on a form as removable cards and reports each removal to the
 * hosting screen. The screen-type code picks the card: "1" and "1s" use the single-value card,
 * with "1s" hiding the session parts, and any other value uses the open/close digit card with
 * labels chosen by session. Tapping a card's delete icon calls the host's OnPriceChaged with the
 * row's position, bid id and points. The item is then removed from the shared list, and the rows
 * after it are refreshed.
 */
package com.e.tigergame.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Model.BitformModel;
import com.e.tigergame.R;

import java.util.ArrayList;
import java.util.Locale;

public class BitFormAdapter extends RecyclerView.Adapter<BitFormAdapter.MyViewHolder> {

    private ArrayList<BitformModel> result = new ArrayList<>();
    private Context context;
    Locale locale;
    String typescreen;
    /**
     * Set in the constructor by casting the context, so the Context passed in must implement
     * OnPriceChaged or construction throws ClassCastException.
     */
    private BitFormAdapter.OnPriceChaged OnPriceChaged;

    public interface OnPriceChaged {
        /**
         * Called before the item is removed, so position still indexes the removed entry in the
         * list the caller gave this adapter.
         */
        void changeItemCount(int position, String bidid, String points);
    }

    public BitFormAdapter(Context context, ArrayList<BitformModel> list, String typescreen) {
        this.context = context;
        this.result = list;
        this.typescreen = typescreen;
        OnPriceChaged = (BitFormAdapter.OnPriceChaged) context;
    }

    @NonNull
    @Override
    public BitFormAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bitformlist, viewGroup, false);
        return new BitFormAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        // Logs the screen-type code at error level on every bind.
        Log.e("typescreen", "   " + typescreen);
        if (typescreen.equals("1")) {
            holder.rllist.setVisibility(View.VISIBLE);
            holder.tvdigits.setText(result.get(i).getDigits());
            holder.tvpoints.setText(result.get(i).getPoints());
            holder.tvtime.setText(result.get(i).getSession());
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's current position, not the one it was bound at; none once removed.
                    int i = holder.getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The host is told first, while result.get(i) still returns the tapped entry.
                    // For example, with entries [A, B, C] and B tapped, the host gets (1, B's bid
                    // id, B's points), and the list becomes [A, C].
                    OnPriceChaged.changeItemCount(i, result.get(i).getBit_id(), result.get(i).getPoints());
                    result.remove(i);
                    // notifyItemRemoved animates the removal, and the range change rebinds the
                    // rows from i onward, each of whose positions has dropped by one.
                    notifyItemRemoved(i);
                    notifyItemRangeChanged(i, result.size());
                }
            });

        } else if (typescreen.equals("1s")) {
            holder.rllist.setVisibility(View.VISIBLE);
            holder.tvdigits.setText(result.get(i).getDigits());
            holder.tvpoints.setText(result.get(i).getPoints());
            // This mode hides the time, the session label and the rl2 block; every row takes this
            // branch, since the code is fixed per adapter.
            holder.tvtime.setVisibility(View.GONE);
            holder.session.setVisibility(View.GONE);
            holder.rl2.setVisibility(View.GONE);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = holder.getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This is the same removal sequence as the first mode: host callback on the
                    // live position, list removal, then notifications.
                    OnPriceChaged.changeItemCount(i, result.get(i).getBit_id(), result.get(i).getPoints());
                    result.remove(i);
                    notifyItemRemoved(i);
                    notifyItemRangeChanged(i, result.size());
                }
            });
        } else {
            holder.rllist1.setVisibility(View.VISIBLE);

            holder.tvdigits1.setText(result.get(i).getDigits());
            holder.tvclosedigits1.setText(result.get(i).getDigitsclose());
            holder.tvpoints1.setText(result.get(i).getPoints());
            holder.tvtime1.setText(result.get(i).getSession());
            // Labels follow the session. "Close" gives "Close Digit:-" and "Paana:-", "Open" gives
            // "Close Paana:-" and "Digit:-", and any other non-null value, including empty, gives
            // paana labels on both. A null session throws at equals.
            if (result.get(i).getSession().equals("Close")) {
                holder.tvclose.setText("Close Digit:-");
                holder.tvdi1.setText("Paana:-");
            } else if (result.get(i).getSession().equals("Open")) {
                holder.tvclose.setText("Close Paana:-");
                holder.tvdi1.setText("Digit:-");
            } else {
                holder.tvclose.setText("Close Paana:-");
                holder.tvdi1.setText("Paana:-");
            }
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = holder.getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) {
                        return;
                    }
                    OnPriceChaged.changeItemCount(i, result.get(i).getBit_id(), result.get(i).getPoints());
                    // Removing from the list shared with the caller also shrinks the caller's
                    // list, so getItemCount and the host agree on the remaining bids.
                    result.remove(i);
                    notifyItemRemoved(i);
                    notifyItemRangeChanged(i, result.size());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdigits, tvpoints, tvtime, tvclosedigits1, tvdigits1, tvpoints1, tvtime1, tvclose, tvdi1;
        RelativeLayout rl, rl2;
        CardView rllist, rllist1;
        LinearLayout mainlayout;
        ImageView img, img1;
        TextView session;

        public MyViewHolder(View rowView) {
            // itemView is set by super to rowView, so every lookup below searches this row's
            // inflated layout.
            super(rowView);
            rl2 = itemView.findViewById(R.id.rl2);
            tvdi1 = itemView.findViewById(R.id.tvdi1);
            img = itemView.findViewById(R.id.img);
            rl = itemView.findViewById(R.id.rl);
            tvclose = itemView.findViewById(R.id.tvclose);
            tvdigits = itemView.findViewById(R.id.tvdigits);
            tvpoints = itemView.findViewById(R.id.tvpoints);
            tvtime = itemView.findViewById(R.id.tvtime);
            rllist = itemView.findViewById(R.id.rllist);
            session = itemView.findViewById(R.id.session);
            tvclosedigits1 = itemView.findViewById(R.id.tvclosedigits1);
            tvdigits1 = itemView.findViewById(R.id.tvdigits1);
            tvpoints1 = itemView.findViewById(R.id.tvpoints1);
            tvtime1 = itemView.findViewById(R.id.tvtime1);
            img1 = itemView.findViewById(R.id.img1);
            rllist1 = itemView.findViewById(R.id.rllist1);

        }
    }

}
