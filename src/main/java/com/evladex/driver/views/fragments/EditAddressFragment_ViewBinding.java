/*
 * Connects EditAddressFragment's annotated fields and click handlers to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each required view by id, assigns
 * it to the target's field, and installs a debouncing click listener that calls the matching
 * handler. unbind clears the fields and the listeners, and may run only once.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class EditAddressFragment_ViewBinding implements Unbinder {
  private EditAddressFragment target;

  /**
   * These references are kept only so that unbind can remove each click listener.
   */
  private View addressButtonBinding;
  private View zoneButtonBinding;
  private View validateButtonBinding;
  private View tvAddressBinding;
  private View closeImageViewBinding;

  public EditAddressFragment_ViewBinding(@UiThread final EditAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.address_button, "field 'addressButton' and method 'addressButtonClick'");
    target.addressButton = Utils.castView(view, R.id.address_button, "field 'addressButton'", Button.class);
    addressButtonBinding = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a double tap
    // does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zone_button, "field 'zoneButton' and method 'zoneButtonClick'");
    target.zoneButton = Utils.castView(view, R.id.zone_button, "field 'zoneButton'", Button.class);
    zoneButtonBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoneButtonClick();
      }
    });
    // The title has a field but no click handler, so it needs no stored binding view.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validate_button, "field 'validateButton' and method 'confirmAddress'");
    target.validateButton = Utils.castView(view, R.id.validate_button, "field 'validateButton'", Button.class);
    validateButtonBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_address, "field 'tvAddress' and method 'addressTextviewClick'");
    target.tvAddress = Utils.castView(view, R.id.textview_address, "field 'tvAddress'", TextView.class);
    tvAddressBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressTextviewClick();
      }
    });
    // The close image has a handler but no field, so only its listener is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.close_imageview, "method 'closeDialog'");
    closeImageViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressFragment target = this.target;
    // Setting target to null marks the binding as used, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what later makes the fragment's checks for a null validateButton
    // succeed.
    target.addressButton = null;
    target.zoneButton = null;
    target.titleTextview = null;
    target.validateButton = null;
    target.tvAddress = null;

    addressButtonBinding.setOnClickListener(null);
    addressButtonBinding = null;
    zoneButtonBinding.setOnClickListener(null);
    zoneButtonBinding = null;
    validateButtonBinding.setOnClickListener(null);
    validateButtonBinding = null;
    tvAddressBinding.setOnClickListener(null);
    tvAddressBinding = null;
    closeImageViewBinding.setOnClickListener(null);
    closeImageViewBinding = null;
  }
}
