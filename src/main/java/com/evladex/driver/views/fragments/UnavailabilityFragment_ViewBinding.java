/*
 * Connects UnavailabilityFragment's form views to its fields and click handlers, and disconnects
 * them again in unbind. The constructor looks up each view in the given root, type-checks it into
 * the target's field and, for the eight clickable views, installs a debounced listener that calls
 * the matching target method. Each clickable view is also kept in a field of its own so unbind can
 * remove its listener later. The order is base class first when binding and base class last when
 * unbinding.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

/**
 * Binds the unavailability form of UnavailabilityFragment; each address, date, flight and comment
 * view opens its editor on click.
 */
public class UnavailabilityFragment_ViewBinding extends DialogBase_ViewBinding {
  /**
   * Kept so unbind can clear the target's fields. It is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private UnavailabilityFragment target;

  /**
   * Holds the departure address view, for removing its listener in unbind; each of the view fields
   * below does the same for its own view.
   */
  private View view2131296593;

  private View view2131296594;

  private View view2131296595;

  private View view2131296596;

  private View view2131296598;

  private View view2131296599;

  private View view2131296601;

  private View view2131296600;

  @UiThread
  public UnavailabilityFragment_ViewBinding(final UnavailabilityFragment target, View source) {
    // The base class binds its own views first, so a view missing from the layout there fails
    // before any of these are touched.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the root has no such view. The description string names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.departure_address_textview, "field 'departureAddressTextview' and method 'departureAddressClick'");
    // Fails with the same kind of message if the view is not a TextView.
    target.departureAddressTextview = Utils.castView(view, R.id.departure_address_textview, "field 'departureAddressTextview'", TextView.class);
    view2131296593 = view;
    // The debouncing listener ignores a repeated click that comes before the first one has been
    // handled, so one tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departureAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.departure_date_textview, "field 'departureDateTextview' and method 'departureDateClick'");
    target.departureDateTextview = Utils.castView(view, R.id.departure_date_textview, "field 'departureDateTextview'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departureDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrival_address_textview, "field 'arrivalAddressTextview' and method 'arrivalAddressClick'");
    target.arrivalAddressTextview = Utils.castView(view, R.id.arrival_address_textview, "field 'arrivalAddressTextview'", TextView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrivalAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrival_date_textview, "field 'arrivalDateTextview' and method 'arrivalDateClick'");
    target.arrivalDateTextview = Utils.castView(view, R.id.arrival_date_textview, "field 'arrivalDateTextview'", TextView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrivalDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_textview, "field 'flightTextview' and method 'onFlightClicked'");
    target.flightTextview = Utils.castView(view, R.id.flight_textview, "field 'flightTextview'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlightClicked();
      }
    });
    // Method and field share the name flightSelectedTextview; Java keeps them apart, so both the
    // click call and the assignment are valid.
    view = Utils.findRequiredView(source, R.id.flight_selected_textview, "field 'flightSelectedTextview' and method 'flightSelectedTextview'");
    target.flightSelectedTextview = Utils.castView(view, R.id.flight_selected_textview, "field 'flightSelectedTextview'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flightSelectedTextview();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createButton' and method 'onCreateClicked'");
    // The create button is typed as a TextView, so the layout may use a Button or any other
    // TextView subclass here.
    target.createButton = Utils.castView(view, R.id.create_button, "field 'createButton'", TextView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_textview, "field 'commentTextview' and method 'onCommentClicked'");
    target.commentTextview = Utils.castView(view, R.id.comment_textview, "field 'commentTextview'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    // The loading indicator takes no click, so it gets no listener and no view field of its own,
    // and unbind only nulls it on the target.
    target.arrivalDateLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.arrival_date_loading_indicator, "field 'arrivalDateLoadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UnavailabilityFragment target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any repeat call is rejected by the check above.
    this.target = null;

    // Nulling the target's fields keeps the fragment from holding views after unbinding; code that
    // reads them after unbind must expect null.
    target.departureAddressTextview = null;
    target.departureDateTextview = null;
    target.arrivalAddressTextview = null;
    target.arrivalDateTextview = null;
    target.flightTextview = null;
    target.flightSelectedTextview = null;
    target.createButton = null;
    target.commentTextview = null;
    target.arrivalDateLoadingIndicator = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;

    // The base class is unbound last, the reverse of the constructor, which binds it first.
    super.unbind();
  }
}
