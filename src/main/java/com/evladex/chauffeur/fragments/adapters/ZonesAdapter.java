/*
 * Fills a RecyclerView with one row per Zone in the given list. Each row shows the zone's name,
 * its driver count, a rank line and an action button. Each row's colours and button depend on two
 * checks: whether LocationUtils says the current location lies in the zone, and whether the zone
 * is checked in. A zone you are in and checked into offers exit, which calls the listener's
 * checkOut. A zone you are in but not checked into offers enter, which calls checkIn. Any other
 * zone offers a route button that opens navigation to the zone's center.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.ZoneCheckClickListener;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.helpers.LocationUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class ZonesAdapter extends RecyclerView.Adapter<ZonesAdapter.ViewHolder> {

    private Context context;
    private List<Zone> zoneItems;
    /**
     * Receives checkIn and checkOut for the zone of the row whose button was tapped.
     */
    ZoneCheckClickListener mZoneCheckClickListener;
    public ZonesAdapter(Context context, List<Zone> zoneItems, ZoneCheckClickListener zoneCheckClickListener) {
        this.context = context;
        this.zoneItems = zoneItems;
        mZoneCheckClickListener = zoneCheckClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Zone zone = zoneItems.get(position);
        holder.titleTextview.setText(zone.getName());

        // Rows are recycled, so each of the three branches sets the rank text and colour, the
        // button label and colour, the icon and the click listener. Nothing is carried over from
        // the zone a row showed before.
        if( LocationUtils.currentLocatedIn(zone) ) {
            if(zone.isCheckedIn()) {
                holder.rankTextview.setText(String.format(context.getString(R.string.zone_rank_checked), zone.getRank()));
                holder.rankTextview.setTextColor(ContextCompat.getColor(context, R.color.lightBlue));
                holder.actionButtonTextview.setText(context.getString(R.string.zone_exit));
                holder.actionButtonTextview.setTextColor(ContextCompat.getColor(context,R.color.redish ));
                holder.actionButton.setImageResource(R.drawable.ic_delete);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the zone this row was bound to, which is the one the row shows.
                        mZoneCheckClickListener.checkOut(zone);
                    }
                });
            }else {
                holder.actionButton.setImageResource(R.drawable.ic_ok);
                holder.rankTextview.setTextColor(ContextCompat.getColor(context, R.color.light_greyish));
                // A zone that is not checked in always shows rank 0 in grey, through the same
                // format string as a real rank.
                holder.rankTextview.setText( String.format( context.getString(R.string.zone_rank_checked),0) );
                holder.actionButtonTextview.setText(context.getString(R.string.zone_enter));
                holder.actionButtonTextview.setTextColor(ContextCompat.getColor(context,R.color.greenish ));
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the zone captured when this row was bound.
                        mZoneCheckClickListener.checkIn(zone);
                    }
                });
            }
        }else {
            holder.rankTextview.setTextColor(ContextCompat.getColor(context, R.color.light_greyish));
            holder.rankTextview.setText( String.format( context.getString(R.string.zone_rank_checked),0) );
            holder.actionButtonTextview.setText(context.getString(R.string.zone_route));
            holder.actionButtonTextview.setTextColor(ContextCompat.getColor(context,R.color.lightBlue ));
            holder.actionButton.setImageResource(R.drawable.ic_navigation);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null center, when LocationUtils gives none, makes the tap do nothing.
                    LatLng zoneCenterLatLng = LocationUtils.getZoneCenter(zone);

                    if (zoneCenterLatLng != null) {
                        LocationUtils.waze(context, zoneCenterLatLng.latitude, zoneCenterLatLng.longitude);
                    }
                }
            });
        }


        // The driver count is set after the branches, so it appears in all three cases.
        holder.driversNumberTextview.setText( String.format( context.getResources().getString(R.string.zone_drivers_number), zone.getDriverCount() ) );
    }

    @Override
    public int getItemCount() {
        // zoneItems must not be null. The list is read live, so the caller must notify the adapter
        // after changing it.
        return zoneItems.size();
    }

    /**
     * Holds one row's views. The fields are package-private so the generated
     * ZonesAdapter$ViewHolder_ViewBinding can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_textview) TextView titleTextview;
        @BindView(R.id.drivers_number_textview) TextView driversNumberTextview;
        @BindView(R.id.rank_textview) TextView rankTextview;
        @BindView(R.id.button_textview) TextView actionButtonTextview;
        @BindView(R.id.action_button)      ImageView actionButton;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills every field before onBindViewHolder first uses
            // them.
            ButterKnife.bind(this,view);

        }
    }
}
