/*
 * Connects the view fields of a RidesListAdapter.ViewHolder to the child views of an inflated ride
 * list item, and clears those fields again on unbind. The constructor looks each view up by its
 * resource id and assigns it with the expected type, and ButterKnife fails at bind time if a
 * required view is missing. After unbind the holder's fields are null, so the holder must not be
 * rebound through this object.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.views.TextViewPaymentLabel;

public class RidesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, and that null is how a second unbind is detected.
   */
  private RidesListAdapter.ViewHolder target;

  /**
   * Runs once per holder, from ButterKnife.bind in the ViewHolder constructor, so the eleven
   * lookups are paid at creation and not on each rebind.
   */
  public RidesListAdapter$ViewHolder_ViewBinding(RidesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_list_item_container, "field 'mainContainer'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.textview_time_header, "field 'time'", TextView.class);
    target.timeSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_time_subtitle, "field 'timeSubtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_ride_status_title, "field 'title'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.textview_client_name, "field 'clientName'", TextView.class);
    target.pickupDetails = Utils.findRequiredViewAsType(source, R.id.textview_pickup_details, "field 'pickupDetails'", TextView.class);
    target.dropoffDetails = Utils.findRequiredViewAsType(source, R.id.textview_dropoff_details, "field 'dropoffDetails'", TextView.class);
    target.provision = Utils.findRequiredViewAsType(source, R.id.provision_textview, "field 'provision'", TextView.class);
    target.daySeparatorContainer = Utils.findRequiredViewAsType(source, R.id.container_day_separator, "field 'daySeparatorContainer'", LinearLayout.class);
    target.daySeparator = Utils.findRequiredViewAsType(source, R.id.textview_day_separator_text, "field 'daySeparator'", TextView.class);
    target.paymentStatusLabel = Utils.findRequiredViewAsType(source, R.id.textview_payment_status_label, "field 'paymentStatusLabel'", TextViewPaymentLabel.class);
  }

  @Override
  public void unbind() {
    RidesListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the holder either.
    this.target = null;

    // Nulling every field drops the holder's references to the item views so the layout is not
    // kept reachable through it.
    target.mainContainer = null;
    target.time = null;
    target.timeSubtitle = null;
    target.title = null;
    target.clientName = null;
    target.pickupDetails = null;
    target.dropoffDetails = null;
    target.provision = null;
    target.daySeparatorContainer = null;
    target.daySeparator = null;
    target.paymentStatusLabel = null;
  }
}
