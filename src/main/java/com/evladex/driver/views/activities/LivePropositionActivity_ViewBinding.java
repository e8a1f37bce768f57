/*
 * Connects a LivePropositionActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields, then hooks the confirm and refuse buttons to the
 * activity's confirm and refuseButtonClick methods. The two button views are kept so unbind can
 * detach their listeners. unbind works once, and after it the activity's view fields are null
 * again.
 */
package com.evladex.driver.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public class LivePropositionActivity_ViewBinding implements Unbinder {
  private LivePropositionActivity target;

  private View view7f0a0108;

  private View view7f0a03e4;

  public LivePropositionActivity_ViewBinding(LivePropositionActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LivePropositionActivity_ViewBinding(final LivePropositionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type, instead of leaving the field null.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AnimateHorizontalProgressBar.class);
    target.timeLeftTextview = Utils.findRequiredViewAsType(source, R.id.time_left_textview, "field 'timeLeftTextview'", TextView.class);
    target.distanceToPickUpContainer = Utils.findRequiredViewAsType(source, R.id.distance_to_pick_up_container, "field 'distanceToPickUpContainer'", LinearLayout.class);
    target.ridePriceContainer = Utils.findRequiredViewAsType(source, R.id.ride_price_container, "field 'ridePriceContainer'", LinearLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", LinearLayout.class);
    target.distanceToPickUpTextview = Utils.findRequiredViewAsType(source, R.id.distance_to_pick_up_textview, "field 'distanceToPickUpTextview'", TextView.class);
    target.ridePriceTextview = Utils.findRequiredViewAsType(source, R.id.ride_price_textview, "field 'ridePriceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view7f0a0108 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_button, "method 'refuseButtonClick'");
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LivePropositionActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.timeLeftTextview = null;
    target.distanceToPickUpContainer = null;
    target.ridePriceContainer = null;
    target.infoContainer = null;
    target.distanceToPickUpTextview = null;
    target.ridePriceTextview = null;

    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
  }
}
