/*
 * Stores the number and name TextViews from a PackageViewHolder's row view in the holder's fields,
 * and unbind clears both. Each lookup is required and typed, so a row layout that lacks either id,
 * or has a view of another type, fails when the binding is built.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.adapters.PackageAdapter.PackageViewHolder;

public class PackageAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private PackageViewHolder target;

  @UiThread
  public PackageAdapter$PackageViewHolder_ViewBinding(PackageViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.number = null;
    target.name = null;
  }
}
