/*
 * Binds and releases ActivityBase's optional swipe refresh layout with ButterKnife. Binding
 * assigns the field from a view lookup, and unbind nulls it.
 */
package com.evladex.driver.views.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.ui.CustomSwipeRefreshLayout;

public class ActivityBase_ViewBinding implements Unbinder {
  private ActivityBase target;

  @UiThread
  public ActivityBase_ViewBinding(ActivityBase target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBase_ViewBinding(ActivityBase target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityBase target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
