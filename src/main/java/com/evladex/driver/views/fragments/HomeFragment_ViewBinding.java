/*
 * Looks up HomeFragment's views in the given root, and Utils fails if a required view is missing
 * or of the wrong type. The views are stored in the fragment's fields, and each toggle's check
 * changes are routed to a fragment method. unbind clears those fields and listeners, and it may
 * run only once per binding.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

/**
 * Binds the jobs/map toggle buttons, the badge and the pager of HomeFragment; checking a toggle
 * switches the page.
 */
public class HomeFragment_ViewBinding extends FragmentBase_ViewBinding {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the check listener from the jobs toggle; view2131296785 does
   * the same for the map toggle.
   */
  private View view2131296784;

  private View view2131296785;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so the base class's views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jobs_button, "field 'jobsToggleButton' and method 'onJobsCheckChanged'");
    target.jobsToggleButton = Utils.castView(view, R.id.jobs_button, "field 'jobsToggleButton'", ToggleButton.class);
    view2131296784 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the button is passed on and the new state p1 is dropped, so the fragment reads the
        // checked state from the button itself.
        target.onJobsCheckChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_button, "field 'mapToggleButton' and method 'onMapCheckChanged'");
    target.mapToggleButton = Utils.castView(view, R.id.map_button, "field 'mapToggleButton'", ToggleButton.class);
    view2131296785 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMapCheckChanged(p0);
      }
    });
    target.toggleButtonsContainer = Utils.findRequiredView(source, R.id.toggle_buttons, "field 'toggleButtonsContainer'");
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobsToggleButton = null;
    target.mapToggleButton = null;
    target.toggleButtonsContainer = null;
    target.badge = null;
    target.viewPager = null;

    ((CompoundButton) view2131296784).setOnCheckedChangeListener(null);
    view2131296784 = null;
    ((CompoundButton) view2131296785).setOnCheckedChangeListener(null);
    view2131296785 = null;

    // This class clears its own fields and listeners before the base binding clears its part.
    super.unbind();
  }
}
