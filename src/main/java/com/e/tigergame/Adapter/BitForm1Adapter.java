/*
 * Lists bid form entries read-only, in one of two card layouts chosen by a screen-type code given
 * at construction. The code is compared on every bind: "1" and "1s" use the single-value card, and
 * any other value uses the card with open and close digits. Each row's data comes from the
 * BitformModel at its position in the caller's list, which is held by reference.
 */
package com.e.tigergame.Adapter;

import android.content.Context;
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

public class BitForm1Adapter extends RecyclerView.Adapter<BitForm1Adapter.MyViewHolder> {

    private ArrayList<BitformModel> result = new ArrayList<>();
    private Context context;
    Locale locale;
    /**
     * The screen-type code must not be null, since onBindViewHolder calls equals on it during
     * every bind.
     */
    String typescreen;

    public BitForm1Adapter(Context context, ArrayList<BitformModel> list, String typescreen) {
        this.context = context;
        this.result = list;
        this.typescreen = typescreen;
    }

    @NonNull
    @Override
    public BitForm1Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bitformlist, viewGroup, false);
        return new BitForm1Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
        // Both delete icons are hidden at the start of every bind, so no row in this list offers
        // removal, whichever branch runs next.
        holder.img1.setVisibility(View.GONE);
        holder.img.setVisibility(View.GONE);
        if (typescreen.equals("1")) {
            // Code "1" fills the single-value card with digits, points and session.
            holder.rllist.setVisibility(View.VISIBLE);
            holder.tvdigits.setText(result.get(i).getDigits());
            holder.tvpoints.setText(result.get(i).getPoints());
            holder.tvtime.setText(result.get(i).getSession());
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if (typescreen.equals("1s")) {
            // Code "1s" fills the same card but never writes the session view. The code is fixed
            // for the adapter, so every row takes this branch.
            holder.rllist.setVisibility(View.VISIBLE);
            holder.tvdigits.setText(result.get(i).getDigits());
            holder.tvpoints.setText(result.get(i).getPoints());
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            // Any other code uses the second card, which also shows the close digits from
            // getDigitsclose and the session.
            holder.rllist1.setVisibility(View.VISIBLE);
            holder.tvdigits1.setText(result.get(i).getDigits());
            holder.tvclosedigits1.setText(result.get(i).getDigitsclose());
            holder.tvpoints1.setText(result.get(i).getPoints());
            holder.tvtime1.setText(result.get(i).getSession());
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdigits, tvpoints, tvtime, tvclosedigits1, tvdigits1, tvpoints1, tvtime1;
        RelativeLayout rl;
        CardView rllist, rllist1;
        LinearLayout mainlayout;
        ImageView img, img1;

        /**
         * itemView is the field that super sets to rowView, so these lookups search this row.
         */
        public MyViewHolder(View rowView) {
            super(rowView);
            img = itemView.findViewById(R.id.img);
            rl = itemView.findViewById(R.id.rl);
            tvdigits = itemView.findViewById(R.id.tvdigits);
            tvpoints = itemView.findViewById(R.id.tvpoints);
            tvtime = itemView.findViewById(R.id.tvtime);
            rllist = itemView.findViewById(R.id.rllist);
            tvclosedigits1 = itemView.findViewById(R.id.tvclosedigits1);
            tvdigits1 = itemView.findViewById(R.id.tvdigits1);
            tvpoints1 = itemView.findViewById(R.id.tvpoints1);
            tvtime1 = itemView.findViewById(R.id.tvtime1);
            img1 = itemView.findViewById(R.id.img1);
            rllist1 = itemView.findViewById(R.id.rllist1);

        }
    }

}
