/*
 * Binds one agenda day to its view: a title, a column of slot rows or a "no slots" label, and an
 * add-slot button. The constructor binds the views with ButterKnife, fills them through setInfo
 * and wires the button. setInfo can be called again later with another day, and it reuses the slot
 * rows already inflated. The held day and the cached slot holders are shared between setInfo and
 * the click listener.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.DayOnClickListener;
import com.evladex.chauffeur.model.agenda.AbstractDay;
import com.evladex.chauffeur.model.agenda.AbstractSlot;

import java.util.ArrayList;

public class DayViewHolder<TD extends AbstractDay<TS>, TS extends AbstractSlot> {


    @BindView(R.id.day_title)
    TextView dayTitle;

    @BindView(R.id.add_slot)
    ImageView addSlot;

    @BindView(R.id.day_content)
    LinearLayout slotsLayout;

    @BindView(R.id.no_slots)
    TextView noSlots;


    /**
     * Slot holders in display order; the list only grows, and entries past the current day's size
     * are hidden rather than removed.
     */
    ArrayList<SlotViewHolder<TS>> slotsViews = new ArrayList<>();


    /**
     * Updated by setInfo, so the add-slot click reports the day last shown rather than the one
     * given to the constructor.
     */
    TD mDay;


    public DayViewHolder(LayoutInflater inflater, View dayView, TD day, DayOnClickListener<TD, TS> onClickListener) {
        this.mDay = day;
        // Binding must come first, since setInfo writes to the bound views.
        ButterKnife.bind(this, dayView);

        setInfo(inflater, day, onClickListener);

        setListeners(onClickListener);
    }

    public void setInfo(LayoutInflater inflater, TD day, DayOnClickListener<TD, TS> onClickListener) {

        this.mDay = day;
        dayTitle.setText(day.getTitle());
        if (day.size() > 0) {

            noSlots.setVisibility(View.GONE);
            slotsLayout.setVisibility(View.VISIBLE);

            int i = 0;
            // Index i pairs each slot with a cached holder: with 4 holders and 5 slots, holders 0
            // to 3 are reused and one new row is inflated and appended.
            for (TS slot : day.getSlots()) {
                if (slotsViews.size() > i) {
                    final SlotViewHolder<TS> viewHolder = slotsViews.get(i);
                    viewHolder.slotView.setVisibility(View.VISIBLE);
                    viewHolder.setInfo(slot);
                } else {
                    Log.d("UiBugs", "New Slot inflation : id " + slot.id );
                    View slotView = inflater.inflate(R.layout.item_shift, null);
                    SlotViewHolder<TS> slotViewHolder = new SlotViewHolder<>(slotView, slot, onClickListener.getSlotClickListener());
                    slotsViews.add(slotViewHolder);
                    // The tag lets code holding only the row view get back its holder.
                    slotView.setTag(slotViewHolder);
                    slotsLayout.addView(slotView);
                }
                i++;
            }
            // If the day has less slots than before, hide the remaining slots
            if(day.size() < slotsViews.size()) {
                for(int j = day.size(); j<slotsViews.size(); j++) {
                    slotsViews.get(j).slotView.setVisibility(View.GONE);
                }
            }
            // If the last slot is selected, highlight it
            final SlotViewHolder<TS> slotViewHolder = slotsViews.get(day.size() - 1);
            // Index day.size() - 1 is in range because this branch needs at least one slot and the
            // loop above leaves a holder for each.
            if (slotViewHolder.mSlot.mSelected) {
                slotViewHolder.slotView.setBackgroundResource(R.drawable.agenda_slot_selected_back);
            }
        } else {
            noSlots.setVisibility(View.VISIBLE);
            slotsLayout.setVisibility(View.GONE);
        }
    }

    public void clickOnAddSlot() {
        addSlot.callOnClick();
    }

    public void setListeners(final DayOnClickListener<TD, TS> onClickListener) {
        addSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onAddSlotCLick(v, mDay, DayViewHolder.this);
            }
        });
    }
}
