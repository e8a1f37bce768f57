/*
 * Wires a JobDetailsCard to its layout. The constructor looks up each view under source by
 * resource id and stores it in the matching field of the card. unbind later sets those same fields
 * back to null. The constructor must run before the card reads any of these fields, and unbind may
 * run only once per binding.
 */
package com.evladex.driver.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class JobDetailsCard_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private JobDetailsCard target;

  /**
   * Each required lookup throws an exception naming the field if the view is missing or has
   * another type, so the layout must contain every id below except the two handled as optional.
   */
  public JobDetailsCard_ViewBinding(JobDetailsCard target, View source) {
    this.target = target;

    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.complementView = Utils.findRequiredViewAsType(source, R.id.complement, "field 'complementView'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start, "field 'startView'", TextView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end, "field 'endView'", TextView.class);
    target.noHourLayout = Utils.findRequiredViewAsType(source, R.id.no_hour_layout, "field 'noHourLayout'", LinearLayout.class);
    target.hourLayout = Utils.findRequiredViewAsType(source, R.id.hour_layout, "field 'hourLayout'", LinearLayout.class);
    target.noInfoLayout = Utils.findRequiredViewAsType(source, R.id.no_info_layout, "field 'noInfoLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeView'", ImageView.class);
    target.foregroundLayout = Utils.findRequiredViewAsType(source, R.id.foregroundLayout, "field 'foregroundLayout'", ViewGroup.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.requestDetailsMainLayout, "field 'mainContainer'", LinearLayout.class);
    // The contact name container and the divider may be absent from the layout, so these two
    // fields can be null and callers must check them.
    target.contactNameContainer = Utils.findOptionalViewAsType(source, R.id.requestContactNameLayout, "field 'contactNameContainer'", LinearLayout.class);
    target.contactNameDivider = source.findViewById(R.id.divider);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerNameTextview, "field 'customerName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyNameTextview, "field 'companyName'", TextView.class);
    target.addArrivalAddress = Utils.findRequiredViewAsType(source, R.id.add_arrival_address_button, "field 'addArrivalAddress'", Button.class);
  }

  @Override
  public void unbind() {
    JobDetailsCard target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a new view field must be added in
    // both places.
    target.addressView = null;
    target.complementView = null;
    target.startView = null;
    target.endView = null;
    target.noHourLayout = null;
    target.hourLayout = null;
    target.noInfoLayout = null;
    target.infoLayout = null;
    target.typeView = null;
    target.foregroundLayout = null;
    target.mainContainer = null;
    target.contactNameContainer = null;
    target.contactNameDivider = null;
    target.customerName = null;
    target.companyName = null;
    target.addArrivalAddress = null;
  }
}
