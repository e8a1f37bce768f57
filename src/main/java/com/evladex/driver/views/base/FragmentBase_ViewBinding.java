/*
 * Binds FragmentBase's error banner, swipe refresh layout and title view from a root view with
 * ButterKnife. Each lookup is optional, so a missing id leaves that field null. FragmentBase falls
 * back to activity-level lookups for the banner and title when they stay null here. unbind nulls
 * all three fields and throws if called a second time.
 */
package com.evladex.driver.views.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.ui.CustomSwipeRefreshLayout;

public class FragmentBase_ViewBinding implements Unbinder {
  private FragmentBase target;

  @UiThread
  public FragmentBase_ViewBinding(FragmentBase target, View source) {
    this.target = target;

    target.errorBannerTextview = Utils.findOptionalViewAsType(source, R.id.error_banner_textview, "field 'errorBannerTextview'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorBannerTextview = null;
    target.mSwipeRefreshLayout = null;
    target.titleTextView = null;
  }
}
