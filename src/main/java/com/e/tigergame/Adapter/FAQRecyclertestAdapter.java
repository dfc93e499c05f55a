/*
 * Builds the drawer's expandable groups from a list of DarwerListCourse. Each bind paints the
 * title and the child strip in the group's colours, rebuilds the four entry rows from the group's
 * parallel arrays, and wires the title to show or hide the strip. Whether a group is open or
 * closed is kept only on the row's LinearLayout, not in the model.
 */
package com.e.tigergame.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.e.tigergame.Model.DarwerListCourse;
import com.e.tigergame.R;
import com.e.tigergame.Withdrawfund;

import java.util.ArrayList;

/**
 * The drawer's groups. A tap on a group's title opens or closes it; an open group shows its four
 * entries, and the "Withdraw Fund" entry (id "4") opens Withdrawfund.
 */
public class FAQRecyclertestAdapter extends RecyclerView.Adapter<FAQRecyclertestAdapter.MyViewHolder> {

    /**
     * Held by reference, and getItemCount and onBindViewHolder read it directly, so the caller
     * must tell the adapter when the list changes.
     */
    private ArrayList<DarwerListCourse> result;
    private Context context;

    public FAQRecyclertestAdapter(Context context, ArrayList<DarwerListCourse> list) {
        this.context = context;
        this.result = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faqlist, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        final DarwerListCourse group = result.get(i);
        holder.tvtitle.setText(group.getTitle());
        holder.tvtitle.setBackgroundResource(group.getColorRes());
        holder.lvchildren.setBackgroundResource(group.getChildColorRes());
        // A recycled holder still carries the entries of the group it showed before. Without
        // clearing, each rebind would add four more, giving 8, then 12 rows.
        holder.lvchildren.removeAllViews();
        // This is always four, matching the fixed length of the arrays that DarwerListCourse
        // builds. Index k picks the k-th name, icon and id together.
        for (int k = 0; k < 4; k++) {
            TextView entry = (TextView) LayoutInflater.from(context).inflate(R.layout.faqentry, holder.lvchildren, false);
            entry.setText(group.getNames()[k]);
            // The icon goes on the start side; the zeros leave the other three sides without a
            // drawable.
            entry.setCompoundDrawablesWithIntrinsicBounds(group.getIcons()[k], 0, 0, 0);
            final String id = group.getIds()[k];
            entry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only the entry whose id is "4" reacts to a tap; every other entry's listener
                    // does nothing.
                    if (id.equals("4")) {
                        context.startActivity(new Intent(context, Withdrawfund.class));
                    }
                }
            });
            holder.lvchildren.addView(entry);
        }
        holder.tvtitle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (holder.lvchildren.getVisibility() == View.VISIBLE) {
                    holder.lvchildren.setVisibility(View.GONE);
                } else {
                    // Alpha is reset to 0 before the strip is shown, so the fade always starts
                    // from transparent even if an earlier animation was cut short. Hiding is
                    // immediate, with no animation.
                    holder.lvchildren.setAlpha(0f);
                    holder.lvchildren.setVisibility(View.VISIBLE);
                    holder.lvchildren.animate().alpha(1f).setInterpolator(group.getInterpolator()).start();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvtitle;
        LinearLayout lvchildren;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tvtitle);
            lvchildren = itemView.findViewById(R.id.lvchildren);
        }
    }
}
