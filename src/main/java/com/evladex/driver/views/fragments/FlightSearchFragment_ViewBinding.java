/*
 * Binds a FlightSearchFragment to its layout. It assigns the number EditText and routes debounced
 * taps on the date text and the validate button to departureDateClick and validateFlight. The two
 * clickable views are kept in fields so that unbind can remove their listeners before it clears
 * the target and unbinds the base class.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class FlightSearchFragment_ViewBinding extends DialogBase_ViewBinding {
  private FlightSearchFragment target;

  private View view7f0c0129;

  private View view7f0c0249;

  public FlightSearchFragment_ViewBinding(final FlightSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flightNumberTextview = Utils.findRequiredViewAsType(source, R.id.flight_number_textview, "field 'flightNumberTextview'", EditText.class);
    // The date view is both a field and a click target, so it is looked up once and castView
    // checks its type. The validate button below is handled the same way.
    view = Utils.findRequiredView(source, R.id.flight_date_textview, "field 'flightDateTextview' and method 'departureDateClick'");
    target.flightDateTextview = Utils.castView(view, R.id.flight_date_textview, "field 'flightDateTextview'", TextView.class);
    view7f0c0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departureDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_button, "field 'validate' and method 'validateFlight'");
    target.validate = Utils.castView(view, R.id.validate_button, "field 'validate'", TextView.class);
    view7f0c0249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateFlight();
      }
    });
  }

  @Override
  public void unbind() {
    FlightSearchFragment target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightNumberTextview = null;
    target.flightDateTextview = null;
    target.validate = null;

    view7f0c0129.setOnClickListener(null);
    view7f0c0129 = null;
    view7f0c0249.setOnClickListener(null);
    view7f0c0249 = null;

    super.unbind();
  }
}
