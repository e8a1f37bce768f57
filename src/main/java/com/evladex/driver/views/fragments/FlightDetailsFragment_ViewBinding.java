/*
 * Binds a FlightDetailsFragment to its layout. The constructor assigns five TextViews and the
 * delay Spinner from required ids, and sends debounced taps on the validate button to
 * validateFlight. Only the button is kept in a field, because it is the only view with a listener
 * to detach. unbind clears every field and that listener, then unbinds the base class; calling it
 * a second time throws.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class FlightDetailsFragment_ViewBinding extends DialogBase_ViewBinding {
  private FlightDetailsFragment target;

  private View view7f0c0249;

  public FlightDetailsFragment_ViewBinding(final FlightDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flightNumberTextview = Utils.findRequiredViewAsType(source, R.id.flight_number_textview, "field 'flightNumberTextview'", TextView.class);
    target.flighDateTextview = Utils.findRequiredViewAsType(source, R.id.flight_date_textview, "field 'flighDateTextview'", TextView.class);
    target.flightTerminalTextview = Utils.findRequiredViewAsType(source, R.id.flight_terminal_textview, "field 'flightTerminalTextview'", TextView.class);
    target.flightAirportTextview = Utils.findRequiredViewAsType(source, R.id.flight_airport_textview, "field 'flightAirportTextview'", TextView.class);
    target.flightHourTextview = Utils.findRequiredViewAsType(source, R.id.flight_hour_textview, "field 'flightHourTextview'", TextView.class);
    target.delaySpinner = Utils.findRequiredViewAsType(source, R.id.flight_delay_spinner, "field 'delaySpinner'", Spinner.class);
    // findRequiredView throws when the id is missing, so a layout that drops the button fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.validate_button, "method 'validateFlight'");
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
    FlightDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are set to null, the null checks in the fragment's refreshDates keep it
    // from touching them.
    target.flightNumberTextview = null;
    target.flighDateTextview = null;
    target.flightTerminalTextview = null;
    target.flightAirportTextview = null;
    target.flightHourTextview = null;
    target.delaySpinner = null;

    view7f0c0249.setOnClickListener(null);
    view7f0c0249 = null;

    super.unbind();
  }
}
