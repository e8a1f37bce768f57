/*
 * Looks up the four views a DayViewHolder needs in an inflated day layout, stores them in its
 * fields, and clears them again on unbind.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class DayViewHolder_ViewBinding implements Unbinder {
  private DayViewHolder target;

  /**
   * findRequiredViewAsType fails if a view id is absent or of another type, so the layout must
   * contain all four.
   */
  public DayViewHolder_ViewBinding(DayViewHolder target, View source) {
    this.target = target;

    target.dayTitle = Utils.findRequiredViewAsType(source, R.id.day_title, "field 'dayTitle'", TextView.class);
    target.addSlot = Utils.findRequiredViewAsType(source, R.id.add_slot, "field 'addSlot'", ImageView.class);
    target.slotsLayout = Utils.findRequiredViewAsType(source, R.id.day_content, "field 'slotsLayout'", LinearLayout.class);
    target.noSlots = Utils.findRequiredViewAsType(source, R.id.no_slots, "field 'noSlots'", TextView.class);
  }

  @Override
  public void unbind() {
    DayViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTitle = null;
    target.addSlot = null;
    target.slotsLayout = null;
    target.noSlots = null;
  }
}
