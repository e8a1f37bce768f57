/*
 * Binds the fragment's required views to the target fields and hooks six buttons to target
 * methods, then undoes all of it in unbind. The constructor runs the base binding first, then
 * looks up each id in the inflated source view. Utils fails there if a view is missing or has the
 * wrong type. Views that get a click listener are also kept in private fields, so unbind can
 * detach their listeners. unbind clears everything once, with the base class last, and a second
 * call throws.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;
import com.google.android.gms.maps.MapView;

public class HomeMapFragment_ViewBinding extends FragmentBase_ViewBinding {
  private HomeMapFragment target;

  /**
   * Each of these six views is kept only so unbind can remove its click listener.
   */
  private View wazeButtonView;

  private View zoomButtonView;

  private View chatButtonView;

  private View liveRideButtonView;

  /**
   * refuse and accept have no target field, so these references are the only way to reach them in
   * unbind.
   */
  private View refuseView;

  private View acceptView;

  public HomeMapFragment_ViewBinding(final HomeMapFragment target, View source) {
    // The base binding runs first, and unbind runs it last, so the subclass work sits inside it.
    super(target, source);

    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The description string names both the field and the method, so a missing id shows in the
    // error message.
    view = Utils.findRequiredView(source, R.id.buttonWaze, "field 'buttonWaze' and method 'launchNavigation'");
    target.buttonWaze = Utils.castView(view, R.id.buttonWaze, "field 'buttonWaze'", ImageButton.class);
    wazeButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls
    // launchNavigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchNavigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonZoom, "field 'buttonZoom' and method 'buttonZoomClicked'");
    target.buttonZoom = Utils.castView(view, R.id.buttonZoom, "field 'buttonZoom'", ImageButton.class);
    zoomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonZoomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonChat, "field 'buttonChat' and method 'buttonChatClicked'");
    target.buttonChat = Utils.castView(view, R.id.buttonChat, "field 'buttonChat'", ImageButton.class);
    chatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonChatClicked();
      }
    });
    target.buttonChatContainer = Utils.findRequiredViewAsType(source, R.id.chat_button_container, "field 'buttonChatContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonLiveRide, "field 'buttonLivRide' and method 'createPersonalRideClicked'");
    target.buttonLivRide = Utils.castView(view, R.id.buttonLiveRide, "field 'buttonLivRide'", ImageButton.class);
    liveRideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPersonalRideClicked();
      }
    });
    target.jobHeaderLayout = Utils.findRequiredViewAsType(source, R.id.jobHeaderLayout, "field 'jobHeaderLayout'", CoordinatorLayout.class);
    // actionFooter is a plain View, so it is looked up without a type cast.
    target.actionFooter = Utils.findRequiredView(source, R.id.actionLayout, "field 'actionFooter'");
    target.chatBadge = Utils.findRequiredViewAsType(source, R.id.chatBadge, "field 'chatBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onRefuseClicked'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept, "method 'onAcceptClicked'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMapFragment target = this.target;
    // Once target is null a second unbind fails fast here and does not null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.buttonWaze = null;
    target.buttonZoom = null;
    target.buttonChat = null;
    target.buttonChatContainer = null;
    target.buttonLivRide = null;
    target.jobHeaderLayout = null;
    target.actionFooter = null;
    target.chatBadge = null;

    // Detaching each listener drops the anonymous class's reference to the fragment, so the views
    // can no longer call into it.
    wazeButtonView.setOnClickListener(null);
    wazeButtonView = null;
    zoomButtonView.setOnClickListener(null);
    zoomButtonView = null;
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    liveRideButtonView.setOnClickListener(null);
    liveRideButtonView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;

    super.unbind();
  }
}
