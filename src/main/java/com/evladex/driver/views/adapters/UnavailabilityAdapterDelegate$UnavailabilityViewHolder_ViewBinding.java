/*
 * Binds the unavailability row's add-availability button to its holder field, and clears it once
 * on unbind.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class UnavailabilityAdapterDelegate$UnavailabilityViewHolder_ViewBinding implements Unbinder {
  private UnavailabilityAdapterDelegate.UnavailabilityViewHolder target;

  public UnavailabilityAdapterDelegate$UnavailabilityViewHolder_ViewBinding(
      UnavailabilityAdapterDelegate.UnavailabilityViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the layout has no Button with this id.
    target.addAvailability = Utils.findRequiredViewAsType(source, R.id.addAvailability, "field 'addAvailability'", Button.class);
  }

  @Override
  public void unbind() {
    UnavailabilityAdapterDelegate.UnavailabilityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call finds target null and throws.
    this.target = null;

    target.addAvailability = null;
  }
}
