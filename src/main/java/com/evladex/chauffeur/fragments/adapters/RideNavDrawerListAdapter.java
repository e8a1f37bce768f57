/*
 * RecyclerView adapter that shows ride drawer entries as an icon and a title, and reports taps to
 * a RightNavClickListener. onCreateViewHolder inflates a row, binds its views through ButterKnife
 * and attaches one click handler per holder. onBindViewHolder then fills that row from the list
 * entry at its position and stores the entry's type in the holder, where the click handler reads
 * it. The adapter keeps the list object it was given, so getItemCount follows that list's current
 * size.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.os.Build;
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
import com.evladex.chauffeur.listeners.RightNavClickListener;
import com.evladex.chauffeur.model.RideRightDrawerItem;

import java.util.ArrayList;

public class RideNavDrawerListAdapter extends RecyclerView.Adapter<RideNavDrawerListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<RideRightDrawerItem> navDrawerItems;
    private RightNavClickListener mListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ride_drawer_list_layout)
        RelativeLayout drawerListLayout;

        @BindView(R.id.ride_icon)
        ImageView imgIcon;

        @BindView(R.id.ride_title)
        TextView txtTitle;

        /**
         * Null until the first bind. After that it matches whichever entry the holder last showed.
         */
        RideRightDrawerItem.DrawerItemType type;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RideNavDrawerListAdapter(Context context, ArrayList<RideRightDrawerItem> navDrawerItems, RightNavClickListener mListener) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
        this.mListener = mListener;
    }

    @Override
    public RideNavDrawerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // With a null root, the layout_* attributes on the row's root element get no parent to
        // apply to.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_drawer_list_item, null);
        final RideNavDrawerListAdapter.ViewHolder viewHolder = new ViewHolder(view);
        // The listener is set once per holder, not per bind, so it reads position and type at
        // click time and a recycled holder reports its current entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, viewHolder.getPosition(), viewHolder.type);
            }
        });
        return viewHolder;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(final RideNavDrawerListAdapter.ViewHolder holder, int position) {
        // The background is set again on every bind, so each row gets the selector whatever its
        // earlier use.
        setBackground(holder.drawerListLayout);

        holder.imgIcon.setImageResource(navDrawerItems.get(position).getIcon());
        // getTitle yields a string resource id and getIcon a drawable resource id, as their use
        // with getString and setImageResource shows.
        holder.txtTitle.setText(context.getString(navDrawerItems.get(position).getTitle()));
        holder.type = navDrawerItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return navDrawerItems.size();
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View v) {
        // View.setBackground exists only from API 16 (JELLY_BEAN). Older devices take the
        // setBackgroundDrawable branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_background_holo_light));
        } else {
            v.setBackground(context.getResources().getDrawable(R.drawable.selector_background_holo_light));
        }
    }
}
