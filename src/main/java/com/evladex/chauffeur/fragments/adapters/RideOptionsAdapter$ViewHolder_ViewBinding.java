/*
 * Connects a RideOptionsAdapter.ViewHolder's name text and icon image to views in an item view by
 * id. unbind nulls both fields and then refuses to run again.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class RideOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RideOptionsAdapter.ViewHolder target;

  public RideOptionsAdapter$ViewHolder_ViewBinding(RideOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws with the quoted field description if the id is absent or the view has
    // another type.
    target.optionDescription = Utils.findRequiredViewAsType(source, R.id.rideOptionName, "field 'optionDescription'", TextView.class);
    target.optionIcon = Utils.findRequiredViewAsType(source, R.id.rideOptionImage, "field 'optionIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RideOptionsAdapter.ViewHolder target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionDescription = null;
    target.optionIcon = null;
  }
}
