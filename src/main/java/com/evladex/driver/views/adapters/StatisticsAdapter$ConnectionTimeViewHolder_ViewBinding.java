/*
 * Binds the connection-time card's only text view to its holder and clears it on unbind, which can
 * run just once before it throws.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class StatisticsAdapter$ConnectionTimeViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.ConnectionTimeViewHolder target;

  public StatisticsAdapter$ConnectionTimeViewHolder_ViewBinding(
      StatisticsAdapter.ConnectionTimeViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the layout has no TextView with this id.
    target.connectionTimeTextView = Utils.findRequiredViewAsType(source, R.id.connection_time_textview, "field 'connectionTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.ConnectionTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionTimeTextView = null;
  }
}
