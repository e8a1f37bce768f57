/*
 * Binds the views of ImmediatActivity's layout to that activity's fields, routes clicks on two of
 * them to its handler methods, and undoes all of it on unbind. The constructor lets the base
 * binding run first and then looks up each view by resource id. It keeps the two clickable views
 * in private fields so that unbind can later detach their listeners. The constructor and unbind
 * share the same target reference, and unbind must come after binding and run only once.
 */
package com.evladex.chauffeur.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.ui.CircularProgressBar;
import com.evladex.driver.views.base.ActivityBase_ViewBinding;

public class ImmediatActivity_ViewBinding extends ActivityBase_ViewBinding {
  private ImmediatActivity target;

  /**
   * Kept only so unbind can remove the click listener from the refuse view, because unbind nulls
   * the target's own field first.
   */
  private View refuseView;

  private View circularProgressBarView;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * window; the content must already be set, or the required lookups below throw.
   */
  public ImmediatActivity_ViewBinding(ImmediatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatActivity_ViewBinding(final ImmediatActivity target, View source) {
    // The base class binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.pickUp = Utils.findRequiredViewAsType(source, R.id.live_pickup, "field 'pickUp'", TextView.class);
    target.dropOff = Utils.findRequiredViewAsType(source, R.id.live_dropoff, "field 'dropOff'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.live_price, "field 'price'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.time_pickup, "field 'hour'", TextView.class);
    target.hourLayout = Utils.findRequiredViewAsType(source, R.id.hour_layout, "field 'hourLayout'", LinearLayout.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority_label, "field 'priority'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance_client, "field 'distance'", TextView.class);
    target.rideType = Utils.findRequiredViewAsType(source, R.id.immediate_ride_type, "field 'rideType'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.refuse_live_ride_id, "field 'refuseImageView' and method 'onRefuseClick'");
    target.refuseImageView = Utils.castView(view, R.id.refuse_live_ride_id, "field 'refuseImageView'", TextView.class);
    refuseView = view;
    // The debouncing listener ignores clicks that come right after one it accepted, so a quick
    // double tap calls onRefuseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefuseClick();
      }
    });
    target.liveVehicleTypeTextView = Utils.findRequiredViewAsType(source, R.id.liveVehicleTypeTextView, "field 'liveVehicleTypeTextView'", TextView.class);
    target.spCoefficientContainer = Utils.findRequiredViewAsType(source, R.id.sp_coefficient_container, "field 'spCoefficientContainer'", LinearLayout.class);
    target.spCoefficientTextView = Utils.findRequiredViewAsType(source, R.id.sp_coefficient_textview, "field 'spCoefficientTextView'", TextView.class);
    target.endAdress = Utils.findRequiredViewAsType(source, R.id.drop_off_marker, "field 'endAdress'", ImageView.class);
    target.startAdress = Utils.findRequiredViewAsType(source, R.id.pick_up_marker, "field 'startAdress'", ImageView.class);
    target.arrivalAddresLayout = Utils.findRequiredViewAsType(source, R.id.arrivalAddresLayout, "field 'arrivalAddresLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.vehicleTypeLayout = Utils.findRequiredViewAsType(source, R.id.vehicleTypeLayout, "field 'vehicleTypeLayout'", LinearLayout.class);
    // Same pattern as the refuse view: the progress bar is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.donut_progress, "field 'circularProgressBar' and method 'onCircularProgressBarClick'");
    target.circularProgressBar = Utils.castView(view, R.id.donut_progress, "field 'circularProgressBar'", CircularProgressBar.class);
    circularProgressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCircularProgressBarClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImmediatActivity target = this.target;
    // A second unbind is rejected because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickUp = null;
    target.dropOff = null;
    target.price = null;
    target.hour = null;
    target.hourLayout = null;
    target.priority = null;
    target.distance = null;
    target.rideType = null;
    target.refuseImageView = null;
    target.liveVehicleTypeTextView = null;
    target.spCoefficientContainer = null;
    target.spCoefficientTextView = null;
    target.endAdress = null;
    target.startAdress = null;
    target.arrivalAddresLayout = null;
    target.priceLayout = null;
    target.vehicleTypeLayout = null;
    target.circularProgressBar = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    refuseView.setOnClickListener(null);
    refuseView = null;
    circularProgressBarView.setOnClickListener(null);
    circularProgressBarView = null;

    // The base class clears its own fields last, the reverse of the order the constructor used.
    super.unbind();
  }
}
