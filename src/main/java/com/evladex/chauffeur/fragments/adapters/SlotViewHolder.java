/*
 * Holds one agenda slot's view and fills it with the slot's begin and end day abbreviations and
 * times, plus a status icon for confirmed CASlot slots. The constructor binds the views through
 * ButterKnife, fills them from the slot and installs a click listener that passes the current
 * mSlot and this holder to SlotOnClickListener. setInfo() with no argument reapplies the stored
 * slot, and setSelected restyles the views from the slot's mSelected and mEditStage.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.SlotOnClickListener;
import com.evladex.chauffeur.model.agenda.AbstractSlot;
import com.evladex.chauffeur.model.agenda.custom.CASlot;

public class SlotViewHolder<TS extends AbstractSlot> {

    @BindView(R.id.beginDateAbrev)
    TextView beginDayAbberv;

    @BindView(R.id.endDateAbrev)
    TextView endDayAbberv;

    @BindView(R.id.beginDate)
    TextView beginTime;

    @BindView(R.id.endDate)
    TextView endTime;

    @BindView(R.id.status)
    ImageView slotStatus;

    public View slotView;
    public TS mSlot;
    /**
     * Taken from the slot given to the constructor and not updated by setInfo(TS); only logged.
     */
    Integer id;

    public SlotViewHolder(View view, TS slot, SlotOnClickListener<TS> onClickListener) {
        slotView = view;
        id = slot.id;
        // Must run before setInfo, which writes into the bound views.
        ButterKnife.bind(this, view);
        setInfo(slot);
        setListeners(onClickListener);

    }

    public void setInfo(TS slot) {


        // Status icon is shown only for custom slots with status 2
        if (slot.getClass() == CASlot.class){
            if (slot.status == AbstractSlot.CONFIRMED)
                slotStatus.setVisibility(View.VISIBLE);
            else
                slotStatus.setVisibility(View.GONE);

        }
        else
            slotStatus.setVisibility(View.GONE);


        // Stored before setSelected, which reads mSlot rather than the argument.
        mSlot = slot;

        beginDayAbberv.setText(slot.beginDayAbbrev);
        endDayAbberv.setText(slot.endDayAbbrev);

        beginTime.setText(slot.beginTime);
        endTime.setText(slot.endTime);

        setSelected();
    }

    public void setInfo() {
        setInfo(mSlot);
    }

    public void setListeners(SlotOnClickListener<TS> onClickListener) {
        slotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mSlot is read when clicked, so a later setInfo with another slot changes what is
                // reported; the listener must be non-null.
                onClickListener.onClick(mSlot, SlotViewHolder.this);
            }
        });
    }


    /**
     * A selected slot gets a blue background and white text, with the begin time highlighted in
     * EDIT_PART_1 and the end time in EDIT_PART_2; any other stage leaves the time backgrounds
     * unchanged. An unselected slot resets backgrounds to transparent and text to grey and black.
     */
    public void setSelected() {
        Log.i("UiBugs", "set selected : id " + id);
        if (mSlot.mSelected) {
            if (mSlot.mEditStage == AbstractSlot.EDIT_PART_1) {
                beginTime.setBackgroundResource(R.drawable.agenda_highlighted_value);
                endTime.setBackgroundResource(android.R.color.transparent);
            } else if (mSlot.mEditStage == AbstractSlot.EDIT_PART_2) {
                endTime.setBackgroundResource(R.drawable.agenda_highlighted_value);
                beginTime.setBackgroundResource(android.R.color.transparent);
            }
            beginDayAbberv.setTextColor(slotView.getResources().getColor(R.color.white));
            endDayAbberv.setTextColor(slotView.getResources().getColor(R.color.white));
            beginTime.setTextColor(slotView.getResources().getColor(R.color.white));
            endTime.setTextColor(slotView.getResources().getColor(R.color.white));
            slotView.setBackgroundColor(slotView.getResources().getColor(R.color.agenda_blue));
        } else {
            beginTime.setBackgroundResource(android.R.color.transparent);
            endTime.setBackgroundResource(android.R.color.transparent);
            beginDayAbberv.setTextColor(slotView.getResources().getColor(R.color.agenda_grey));
            endDayAbberv.setTextColor(slotView.getResources().getColor(R.color.agenda_grey));
            beginTime.setTextColor(slotView.getResources().getColor(android.R.color.black));
            endTime.setTextColor(slotView.getResources().getColor(android.R.color.black));
            slotView.setBackgroundResource(android.R.color.transparent);
        }
    }

}
