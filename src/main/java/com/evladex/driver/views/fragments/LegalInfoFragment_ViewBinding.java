/*
 * Wires LegalInfoFragment's annotated view fields and its close handler to the views of an
 * inflated layout, and later releases them. The constructor first lets DialogBase_ViewBinding bind
 * the parent's fields. It then finds each id under source, cast to the field's type, and puts a
 * click listener on the close button that calls closeDialog. unbind undoes this in reverse: it
 * clears the fragment's fields, removes the listener, and then calls the parent's unbind. Each
 * instance can be unbound once; a second call throws.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class LegalInfoFragment_ViewBinding extends DialogBase_ViewBinding {
  /**
   * Kept so unbind clears the same fragment it bound. Setting it to null in unbind marks the
   * binding as used up.
   */
  private LegalInfoFragment target;

  /**
   * Kept only so unbind can take the click listener off the close button.
   */
  private View view7f0a00da;

  @UiThread
  public LegalInfoFragment_ViewBinding(final LegalInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name identifies the culprit in that error.
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.clientPhone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'clientPhone'", TextView.class);
    target.requestId = Utils.findRequiredViewAsType(source, R.id.request_id, "field 'requestId'", TextView.class);
    target.requestDateContainer = Utils.findRequiredViewAsType(source, R.id.request_date_container, "field 'requestDateContainer'", LinearLayout.class);
    target.requestDate = Utils.findRequiredViewAsType(source, R.id.request_date, "field 'requestDate'", TextView.class);
    target.wantedPickUpDateContainer = Utils.findRequiredViewAsType(source, R.id.request_wanted_pick_up_date_container, "field 'wantedPickUpDateContainer'", LinearLayout.class);
    target.wantedPickUpDate = Utils.findRequiredViewAsType(source, R.id.request_wanted_pick_up_date, "field 'wantedPickUpDate'", TextView.class);
    target.pickUpAddressContainer = Utils.findRequiredViewAsType(source, R.id.request_pick_up_address_container, "field 'pickUpAddressContainer'", LinearLayout.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.request_pick_up_address, "field 'pickUpAddress'", TextView.class);
    target.dropOffAddressContainer = Utils.findRequiredViewAsType(source, R.id.request_drop_off_address_container, "field 'dropOffAddressContainer'", LinearLayout.class);
    target.dropOffAddress = Utils.findRequiredViewAsType(source, R.id.request_drop_off_address, "field 'dropOffAddress'", TextView.class);
    target.driverPriceContainer = Utils.findRequiredViewAsType(source, R.id.request_driver_price_container, "field 'driverPriceContainer'", LinearLayout.class);
    target.driverPrice = Utils.findRequiredViewAsType(source, R.id.request_driver_price, "field 'driverPrice'", TextView.class);
    target.customerPriceContainer = Utils.findRequiredViewAsType(source, R.id.request_customer_price_container, "field 'customerPriceContainer'", LinearLayout.class);
    target.customerPrice = Utils.findRequiredViewAsType(source, R.id.request_customer_price, "field 'customerPrice'", TextView.class);
    target.requestCompanyContainer = Utils.findRequiredViewAsType(source, R.id.request_company_container, "field 'requestCompanyContainer'", LinearLayout.class);
    target.requestCompany = Utils.findRequiredViewAsType(source, R.id.request_company, "field 'requestCompany'", TextView.class);
    target.companySirenNumberContainer = Utils.findRequiredViewAsType(source, R.id.request_company_siren_number_container, "field 'companySirenNumberContainer'", LinearLayout.class);
    target.companySirenNumber = Utils.findRequiredViewAsType(source, R.id.request_company_siren_number, "field 'companySirenNumber'", TextView.class);
    target.licenseNumberContainer = Utils.findRequiredViewAsType(source, R.id.request_license_number_container, "field 'licenseNumberContainer'", LinearLayout.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.request_license_number, "field 'licenseNumber'", TextView.class);
    target.driverNameContainer = Utils.findRequiredViewAsType(source, R.id.request_driver_container, "field 'driverNameContainer'", LinearLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.request_driver, "field 'driverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeDialog'");
    view7f0a00da = view;
    // The debouncing listener ignores a burst of repeated taps, so a quick double tap calls
    // closeDialog once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    LegalInfoFragment target = this.target;
    // target is cleared before the fields are, so a second unbind hits this check instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientName = null;
    target.clientPhone = null;
    target.requestId = null;
    target.requestDateContainer = null;
    target.requestDate = null;
    target.wantedPickUpDateContainer = null;
    target.wantedPickUpDate = null;
    target.pickUpAddressContainer = null;
    target.pickUpAddress = null;
    target.dropOffAddressContainer = null;
    target.dropOffAddress = null;
    target.driverPriceContainer = null;
    target.driverPrice = null;
    target.customerPriceContainer = null;
    target.customerPrice = null;
    target.requestCompanyContainer = null;
    target.requestCompany = null;
    target.companySirenNumberContainer = null;
    target.companySirenNumber = null;
    target.licenseNumberContainer = null;
    target.licenseNumber = null;
    target.driverNameContainer = null;
    target.driverName = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the fragment.
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;

    // The parent's bindings are released last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
