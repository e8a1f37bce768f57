/*
 * Slot click callbacks, generic in the slot type, for a click on the slot, on its begin time or on
 * its end time, each with its view holder.
 */
package com.evladex.chauffeur.listeners;

import com.evladex.chauffeur.fragments.adapters.SlotViewHolder;
import com.evladex.chauffeur.model.agenda.AbstractSlot;

public interface SlotOnClickListener<TS extends AbstractSlot> {
    void onClick(TS slot, SlotViewHolder<TS> viewHolder);
    void onBeginTimeClick(TS slot, SlotViewHolder<TS> viewHolder);
    void onEndTimeClick(TS slot, SlotViewHolder<TS> viewHolder);
}
