/*
 * Click callbacks for an agenda day: one for adding a slot to a day, given its view holder, and
 * one that supplies the listener for clicks on that day's slots.
 */
package com.evladex.chauffeur.listeners;

import android.view.View;

import com.evladex.chauffeur.fragments.adapters.DayViewHolder;
import com.evladex.chauffeur.model.agenda.AbstractDay;
import com.evladex.chauffeur.model.agenda.AbstractSlot;

public interface DayOnClickListener<TD extends AbstractDay<TS>, TS extends AbstractSlot> {
    void onAddSlotCLick(View view, TD day, DayViewHolder<TD, TS> dayViewHolder);

    SlotOnClickListener<TS> getSlotClickListener();
}
