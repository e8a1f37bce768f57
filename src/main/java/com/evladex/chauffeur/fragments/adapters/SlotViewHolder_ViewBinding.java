/*
 * Assigns the five view fields of a SlotViewHolder from the given view by resource id, failing at
 * bind time if a required view is missing, and nulls them again on unbind.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class SlotViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private SlotViewHolder target;

  public SlotViewHolder_ViewBinding(SlotViewHolder target, View source) {
    this.target = target;

    target.beginDayAbberv = Utils.findRequiredViewAsType(source, R.id.beginDateAbrev, "field 'beginDayAbberv'", TextView.class);
    target.endDayAbberv = Utils.findRequiredViewAsType(source, R.id.endDateAbrev, "field 'endDayAbberv'", TextView.class);
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.beginDate, "field 'beginTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endTime'", TextView.class);
    target.slotStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'slotStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object stops holding the holder.
    this.target = null;

    target.beginDayAbberv = null;
    target.endDayAbberv = null;
    target.beginTime = null;
    target.endTime = null;
    target.slotStatus = null;
  }
}
