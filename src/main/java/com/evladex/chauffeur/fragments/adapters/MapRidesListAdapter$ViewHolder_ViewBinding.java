/*
 * Connects the nine view fields of a ride-list row holder to the views in its inflated row and
 * later releases them. The constructor looks up each view by id and stores it in the holder.
 * unbind drops its own reference first and then nulls the same nine fields, so each binding can be
 * cleared only once.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.views.TextViewFixTouchConsume;
import com.evladex.chauffeur.views.TextViewPaymentLabel;

public class MapRidesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MapRidesListAdapter.ViewHolder target;

    /**
     * Each lookup throws an IllegalStateException naming the quoted field when source has no view
     * with that id or the view is not of the requested class, so the row layout must contain all
     * nine ids.
     */
    public MapRidesListAdapter$ViewHolder_ViewBinding(MapRidesListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_list_item_container, "field 'mainContainer'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.textview_time_header, "field 'time'", TextView.class);
        target.timeSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_time_subtitle, "field 'timeSubtitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.textview_ride_status_title, "field 'title'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.textview_details, "field 'details'", TextViewFixTouchConsume.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.textview_comment, "field 'comment'", TextView.class);
        target.wazeButton = Utils.findRequiredViewAsType(source, R.id.waze_button_container, "field 'wazeButton'", RelativeLayout.class);
        target.provision = Utils.findRequiredViewAsType(source, R.id.provision_textview, "field 'provision'", TextView.class);
        target.paymentStatusLabel = Utils.findRequiredViewAsType(source, R.id.textview_payment_status_label, "field 'paymentStatusLabel'", TextViewPaymentLabel.class);
    }

    @Override
    public void unbind() {
        MapRidesListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContainer = null;
        target.time = null;
        target.timeSubtitle = null;
        target.title = null;
        target.details = null;
        target.comment = null;
        target.wazeButton = null;
        target.provision = null;
        target.paymentStatusLabel = null;
    }
}
