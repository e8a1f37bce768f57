/*
 * Wires the five views of one zone row into a ZonesAdapter.ViewHolder and later clears them. The
 * constructor looks up each view by id under the row's root view and stores it, type-checked, in
 * the holder's field. unbind nulls the same fields and works only once.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class ZonesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZonesAdapter.ViewHolder target;

  public ZonesAdapter$ViewHolder_ViewBinding(ZonesAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required view that is missing, or is not of the given class, makes ButterKnife throw with
    // the field name in the message. It does not leave the field null.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.driversNumberTextview = Utils.findRequiredViewAsType(source, R.id.drivers_number_textview, "field 'driversNumberTextview'", TextView.class);
    target.rankTextview = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextview'", TextView.class);
    target.actionButtonTextview = Utils.findRequiredViewAsType(source, R.id.button_textview, "field 'actionButtonTextview'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZonesAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.driversNumberTextview = null;
    target.rankTextview = null;
    target.actionButtonTextview = null;
    target.actionButton = null;
  }
}
