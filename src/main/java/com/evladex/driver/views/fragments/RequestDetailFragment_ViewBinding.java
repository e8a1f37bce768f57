/*
 * Binds RequestDetailFragment's fields to views of the request detail sheet with Butter Knife and
 * wires six click listeners to the fragment's handlers. The superclass binding runs first on the
 * same source view, so the base fragment's bindings are in place before these. Each view that gets
 * a listener is also stored in a field here, so unbind can detach that listener. unbind clears
 * this class's fields and listeners and then calls super.unbind, the reverse of the constructor's
 * order, and may run only once per binding.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

/**
 * Binds the request detail sheet of RequestDetailFragment and its header, phone, message and
 * actions clicks.
 */
public class RequestDetailFragment_ViewBinding extends FragmentBase_ViewBinding {
  /**
   * Kept apart from the superclass's own reference, so this class's unbind can check and clear it
   * on its own.
   */
  private RequestDetailFragment target;

  /**
   * Phone button, kept so unbind can remove its click listener. The five fields after it do the
   * same for the message, actions, close icon, sheet header and button_view views.
   */
  private View view2131296840;

  private View view2131296841;

  private View view2131296842;

  private View view2131296839;

  private View view2131296837;

  private View view2131296854;

  @UiThread
  public RequestDetailFragment_ViewBinding(final RequestDetailFragment target, View source) {
    // super must run first by Java rules; it binds the base fragment's views from the same layout.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required. If an id is missing from the layout or the view has another
    // type, Butter Knife throws at once and binding fails, instead of leaving a null field to fail
    // later.
    target.jobsView = Utils.findRequiredViewAsType(source, R.id.jobs, "field 'jobsView'", RecyclerView.class);
    target.optionsView = Utils.findRequiredViewAsType(source, R.id.options, "field 'optionsView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateView'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.paymentStatus, "field 'paymentStatus'", TextView.class);
    target.disposalView = Utils.findRequiredViewAsType(source, R.id.disposal, "field 'disposalView'", TextView.class);
    target.vipCardView = Utils.findRequiredViewAsType(source, R.id.vipCard, "field 'vipCardView'", CardView.class);
    target.onePackageTypeView = Utils.findRequiredViewAsType(source, R.id.onePackageType, "field 'onePackageTypeView'", TextView.class);
    target.packagesView = Utils.findRequiredViewAsType(source, R.id.packages, "field 'packagesView'", TextView.class);
    target.requestDateTextView = Utils.findRequiredViewAsType(source, R.id.request_date_textview, "field 'requestDateTextView'", TextView.class);
    target.surgeCoefficientTextView = Utils.findRequiredViewAsType(source, R.id.surge_coefficient_textview, "field 'surgeCoefficientTextView'", TextView.class);
    target.surgeCoefficientContainer = Utils.findRequiredViewAsType(source, R.id.surge_coefficient_container, "field 'surgeCoefficientContainer'", LinearLayout.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", LinearLayout.class);
    target.vehicleContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_container, "field 'vehicleContainer'", LinearLayout.class);
    target.vehicleView = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicleView'", TextView.class);
    target.flightContainer = Utils.findRequiredViewAsType(source, R.id.flight_container, "field 'flightContainer'", LinearLayout.class);
    target.flightNumberTextview = Utils.findRequiredViewAsType(source, R.id.flight_number_textview, "field 'flightNumberTextview'", TextView.class);
    target.flightDelayTextview = Utils.findRequiredViewAsType(source, R.id.flight_delay_textview, "field 'flightDelayTextview'", TextView.class);
    target.customerPriceView = Utils.findRequiredViewAsType(source, R.id.customerPrice, "field 'customerPriceView'", TextView.class);
    target.driverPriceView = Utils.findRequiredViewAsType(source, R.id.driverPrice, "field 'driverPriceView'", TextView.class);
    target.customerPriceLayout = Utils.findRequiredViewAsType(source, R.id.customerPriceLayout, "field 'customerPriceLayout'", LinearLayout.class);
    target.driverPriceLayout = Utils.findRequiredViewAsType(source, R.id.driverPriceLayout, "field 'driverPriceLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted.
    target.driverPriceSeparator = Utils.findRequiredView(source, R.id.driverPriceSeparator, "field 'driverPriceSeparator'");
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.options_container, "field 'optionsContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // The lookup and the cast are split because the same view gets both a field and a listener.
    // castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.buttonPhone, "field 'phone' and method 'buttonPhoneClicked'");
    target.phone = Utils.castView(view, R.id.buttonPhone, "field 'phone'", ImageButton.class);
    view2131296840 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the first one, so a quick double tap calls buttonPhoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on. The close icon, header and button_view handlers take no
        // argument.
        target.buttonPhoneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMessage, "field 'message' and method 'buttonMessageClicked'");
    target.message = Utils.castView(view, R.id.buttonMessage, "field 'message'", ImageButton.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonMessageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonActions, "field 'actions' and method 'showActions'");
    target.actions = Utils.castView(view, R.id.buttonActions, "field 'actions'", ImageButton.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActions(p0);
      }
    });
    target.customerNameContainer = Utils.findRequiredViewAsType(source, R.id.customer_name_container, "field 'customerNameContainer'", LinearLayout.class);
    target.customerNameView = Utils.findRequiredViewAsType(source, R.id.customer_name_textview, "field 'customerNameView'", TextView.class);
    target.bookingIdContainer = Utils.findRequiredViewAsType(source, R.id.booking_id_container, "field 'bookingIdContainer'", LinearLayout.class);
    target.bookingIdView = Utils.findRequiredViewAsType(source, R.id.booking_id_textview, "field 'bookingIdView'", TextView.class);
    target.paymentTypeView = Utils.findRequiredViewAsType(source, R.id.paymentTypeTextView, "field 'paymentTypeView'", TextView.class);
    target.paymentTypeLayout = Utils.findRequiredViewAsType(source, R.id.paymentTypeLayout, "field 'paymentTypeLayout'", LinearLayout.class);
    // The close icon and the sheet header get separate handlers, collapseViewClicled and
    // expandBottomSheet.
    view = Utils.findRequiredView(source, R.id.ic_close_icon, "field 'collapseViewImageview' and method 'collapseViewClicled'");
    target.collapseViewImageview = Utils.castView(view, R.id.ic_close_icon, "field 'collapseViewImageview'", ImageView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapseViewClicled();
      }
    });
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", LinearLayout.class);
    // Typed as ViewGroup, so any layout class in the XML passes the type check.
    target.additionalInfoView = Utils.findRequiredViewAsType(source, R.id.additionalInfo, "field 'additionalInfoView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.bottomSheetHeader, "field 'headerLayout' and method 'expandBottomSheet'");
    target.headerLayout = Utils.castView(view, R.id.bottomSheetHeader, "field 'headerLayout'", ViewGroup.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandBottomSheet();
      }
    });
    // headerCard gets no listener, so unbind only needs to clear its field.
    target.headerCard = Utils.findRequiredView(source, R.id.bottomSheetHeaderCard, "field 'headerCard'");
    // button_view is wired only for its click. The fragment has no field for it, so view2131296854
    // is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.button_view, "method 'onViewClicked'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The target check and reset come first, so a second unbind throws before touching anything.
   * Fields are cleared next, then listeners, then super.unbind for the base bindings.
   */
  @Override
  public void unbind() {
    RequestDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be collected while the fragment object lives on, as when
    // its view is destroyed but the fragment is kept.
    target.jobsView = null;
    target.optionsView = null;
    target.stateView = null;
    target.paymentStatus = null;
    target.disposalView = null;
    target.vipCardView = null;
    target.onePackageTypeView = null;
    target.packagesView = null;
    target.requestDateTextView = null;
    target.surgeCoefficientTextView = null;
    target.surgeCoefficientContainer = null;
    target.commentView = null;
    target.commentContainer = null;
    target.vehicleContainer = null;
    target.vehicleView = null;
    target.flightContainer = null;
    target.flightNumberTextview = null;
    target.flightDelayTextview = null;
    target.customerPriceView = null;
    target.driverPriceView = null;
    target.customerPriceLayout = null;
    target.driverPriceLayout = null;
    target.driverPriceSeparator = null;
    target.optionsContainer = null;
    target.scrollView = null;
    target.phone = null;
    target.message = null;
    target.actions = null;
    target.customerNameContainer = null;
    target.customerNameView = null;
    target.bookingIdContainer = null;
    target.bookingIdView = null;
    target.paymentTypeView = null;
    target.paymentTypeLayout = null;
    target.collapseViewImageview = null;
    target.priceContainer = null;
    target.additionalInfoView = null;
    target.headerLayout = null;
    target.headerCard = null;

    // Each anonymous listener holds the fragment. Removing it before dropping the reference stops
    // a view kept elsewhere from keeping the fragment reachable.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;

    // Called last, after this class has released its own views, mirroring the constructor where
    // super ran first.
    super.unbind();
  }
}
