/*
 * Binds the jobs RecyclerView and the SwipeRefreshLayout to JobsFragment fields after the base
 * binding, and clears them in unbind. Both lookups fail at once if a view is missing.
 */
package com.evladex.driver.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class JobsFragment_ViewBinding extends FragmentBase_ViewBinding {
  private JobsFragment target;

  public JobsFragment_ViewBinding(JobsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.jobsView = Utils.findRequiredViewAsType(source, R.id.jobs, "field 'jobsView'", RecyclerView.class);
    // The refresh layout's id comes from a library's R class, not the app's.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JobsFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobsView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
