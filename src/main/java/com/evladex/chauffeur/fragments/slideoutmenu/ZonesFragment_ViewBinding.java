/*
 * Binds the zones RecyclerView from the inflated layout into ZonesFragment after the base binding,
 * and clears that field before the base unbind.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class ZonesFragment_ViewBinding extends FragmentBase_ViewBinding {
  private ZonesFragment target;

  public ZonesFragment_ViewBinding(ZonesFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if R.id.zones_list is missing from the source view or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.zones_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZonesFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
