/*
 * Looks up HistoryFragment's two views by id in the inflated layout after the base class binds its
 * own, failing if either is absent. unbind nulls them and then unbinds the base.
 */
package com.evladex.driver.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class HistoryFragment_ViewBinding extends FragmentBase_ViewBinding {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.jobsView = Utils.findRequiredViewAsType(source, R.id.pastJobs, "field 'jobsView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobsView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
