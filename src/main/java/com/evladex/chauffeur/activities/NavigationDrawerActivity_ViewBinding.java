/*
 * Butter Knife binding for NavigationDrawerActivity. It looks up the five bound views by id under
 * a root view, wires the driver-state container's click to onDriverStateClick, and unbind clears
 * all of them before passing to the base binding.
 */
package com.evladex.chauffeur.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.views.NonClickableToolbar;
import com.evladex.driver.views.base.ActivityBase_ViewBinding;
import com.google.android.material.navigation.NavigationView;

public class NavigationDrawerActivity_ViewBinding extends ActivityBase_ViewBinding {

  private NavigationDrawerActivity target;

  private View view2131362158;

  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequired calls throw an IllegalStateException when the id is missing or
    // the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NonClickableToolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.driver_state_container, "field 'driverState' and method 'onDriverStateClick'");
    target.driverState = Utils.castView(view, R.id.driver_state_container, "field 'driverState'", LinearLayout.class);
    view2131362158 = view;
    // The debouncing listener collapses rapid repeat taps into one call to onDriverStateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverStateClick();
      }
    });
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.driverState = null;
    target.contentFrame = null;

    // The click listener is removed from the kept view so the view no longer points to the
    // activity.
    view2131362158.setOnClickListener(null);
    view2131362158 = null;

    super.unbind();
  }
}
