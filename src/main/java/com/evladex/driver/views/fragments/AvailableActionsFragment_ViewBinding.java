/*
 * Binds the fragment's recyclerView to the actionsView view in the given layout and clears it
 * again on unbind, before the base binding is unbound.
 */
package com.evladex.driver.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class AvailableActionsFragment_ViewBinding extends FragmentBase_ViewBinding {
  private AvailableActionsFragment target;

  public AvailableActionsFragment_ViewBinding(AvailableActionsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Lookup fails at bind time if the layout lacks actionsView or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.actionsView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AvailableActionsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
