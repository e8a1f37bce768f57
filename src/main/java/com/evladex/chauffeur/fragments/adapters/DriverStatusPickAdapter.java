/*
 * Lists driver status values as selectable rows in a RecyclerView. Each row is inflated from one
 * layout and shows a label and colored background picked by its status value. It shows a check
 * mark only when its value equals the current status. getItemAtPosition lets callers map a tapped
 * row back to its status value.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverStatus;

import java.util.List;

public class DriverStatusPickAdapter extends RecyclerView.Adapter<DriverStatusPickAdapter.DriverStatusViewHolder> {
    int currentStatus = -1;


    List<Integer> itemsList;

    Context mContext;


    /**
     * currentStatus is a status value such as 0, 1 or 2, not a row index. It marks the row whose
     * item equals it, and -1 marks none.
     */
    public DriverStatusPickAdapter(Context context, List<Integer> itemsList, int currentStatus) {
        this.currentStatus = currentStatus;

        this.mContext = context;
        this.itemsList = itemsList;
    }


    @Override
    public DriverStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.change_status_picker_item, parent, false);
        return new DriverStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DriverStatusViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled and may still show the
        // mark from an earlier row.
        if (currentStatus == itemsList.get(position).intValue()) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // Values other than the three constants leave the label and background as they were.
        switch (itemsList.get(position)) {
            case DriverStatus.UNAVAILABLE:
                holder.textView.setText(R.string.status_indispo);
                holder.container.setBackground(mContext.getResources().getDrawable(R.drawable.red_background_rounded));

                break;

            case DriverStatus.AVAILABLE:
                holder.textView.setText(R.string.status_dispo);
                holder.container.setBackground(mContext.getResources().getDrawable(R.drawable.green_background_rounded));

                break;
            case DriverStatus.PAUSE:
                holder.textView.setText(R.string.status_en_pause);
                holder.container.setBackground(mContext.getResources().getDrawable(R.drawable.orange_background_rounded));

                break;
        }
    }


    public int getItemAtPosition(int position) {
        // Returns 0 for a null or empty list or a position past the end; with three items,
        // position 3 gives 0.
        if (itemsList == null || itemsList.isEmpty() || itemsList.size() <= position) {
            return 0;
        }
        return itemsList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (itemsList == null) {
            return 0;
        }
        return itemsList.size();
    }


    /**
     * Holds the three row views, which ButterKnife binds in the constructor.
     */
    static class DriverStatusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_selected_imageview)
        ImageView imageView;

        @BindView(R.id.title_textview)
        TextView textView;

        @BindView(R.id.container)
        RelativeLayout container;

        DriverStatusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
