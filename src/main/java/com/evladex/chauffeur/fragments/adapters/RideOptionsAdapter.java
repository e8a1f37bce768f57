/*
 * RecyclerView adapter listing ride options, each shown as its name plus an icon fetched from a
 * URL by Picasso. Rows are inflated without a parent root and bound through ButterKnife.
 * onBindViewHolder fills a row from the entry at its position. The adapter uses the list it was
 * given, so its size sets the item count.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.RideOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RideOptionsAdapter extends RecyclerView.Adapter<RideOptionsAdapter.ViewHolder> {

    private ArrayList<RideOptions> mOptions;
    /**
     * Overwritten on every bind, so it only ever holds the entry bound last.
     */
    RideOptions mOption;

    private Context context;

    public RideOptionsAdapter(Context context, ArrayList<RideOptions> mOptions) {
        this.context = context;
        this.mOptions = mOptions;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rideOptionName)
        TextView optionDescription;

        @BindView(R.id.rideOptionImage)
        ImageView optionIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RideOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_options_list_item, null);
        return new RideOptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mOption = mOptions.get(position);

        holder.optionDescription.setText(mOption.name);
        // TextUtils.isEmpty is true for both null and "". INVISIBLE hides the icon but keeps its
        // space in the row.
        if (TextUtils.isEmpty(mOption.icon_url)) {
            holder.optionIcon.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is restored here because a recycled holder may come from a row that hid
            // its icon.
            holder.optionIcon.setVisibility(View.VISIBLE);
            // The launcher icon shows while the image loads and stays if the load fails. Loading
            // into the same ImageView replaces any earlier pending request for it.
            Picasso
                    .get()
                    .load(mOption.icon_url)
                    .error(R.drawable.ic_launcher)
                    .placeholder(R.drawable.ic_launcher)
                    .into(holder.optionIcon);

        }

    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

}
