/*
 * Feeds an agenda model into a list view where each row is one day. The constructor asks the
 * subclass for an agenda instance and loads the given slots into it. Subclasses supply that
 * instance and the day row layout. Each row is bound through a DayViewHolder stored as the view's
 * tag and rebound when the row view is recycled. Calling setSlots again empties the agenda,
 * rebuilds it from the new slots and asks the list to redraw.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evladex.chauffeur.listeners.DayOnClickListener;
import com.evladex.chauffeur.model.agenda.AbstractAgenda;
import com.evladex.chauffeur.model.agenda.AbstractDay;
import com.evladex.chauffeur.model.agenda.AbstractSlot;

import java.util.ArrayList;

/**
 * The three type parameters tie the agenda, day and slot types together, so getItem returns the
 * subclass's day type and setSlots takes its slot type.
 */
public abstract class AbstractAgendaAdapter<TA extends AbstractAgenda<TD, TS>, TD extends AbstractDay<TS>, TS extends AbstractSlot>
        extends BaseAdapter {

    private TA mAgenda;
    private DayOnClickListener<TD, TS> mDayOnClickListener;
    Context mContext;

    public AbstractAgendaAdapter(Context context, ArrayList<TS> slots, DayOnClickListener<TD, TS> onClickListener) {
        mContext = context;
        // Runs inside the superclass constructor, before the subclass's own field initialisers, so
        // getAgendaInstance cannot rely on subclass fields; it must also come before setSlots,
        // which clears this agenda.
        mAgenda = getAgendaInstance();
        mDayOnClickListener = onClickListener;
        // With a null list the agenda stays as getAgendaInstance built it until setSlots is
        // called.
        if (slots != null) { setSlots(slots); }
    }

    protected abstract TA getAgendaInstance();

    protected abstract int getDayLayoutRes();

    @Override
    public int getCount() {
        // The row count is the number of days, not the number of slots.
        return mAgenda.mDays.size();
    }

    @Override
    public TD getItem(int position) {
        return mAgenda.getDay(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflaterC = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TD currentDay = getItem(position);
        if (convertView == null) {
            Log.w("UiBugs", "convertView is null , position " + position + ", day " + currentDay.getTitle());
            convertView = inflaterC.inflate(getDayLayoutRes(), null);
            convertView.setTag(new DayViewHolder(inflaterC, convertView, currentDay, mDayOnClickListener));
        } else {
            // Recycled views come from the branch above, so their tag is the DayViewHolder set
            // there.
            DayViewHolder holder = (DayViewHolder) convertView.getTag();
            Log.i("UiBugs", "recycling convertView , position " + position + ", day " + currentDay.getTitle()
                    + " recycled day " + holder.dayTitle.getText());
            holder.setInfo(inflaterC, currentDay, mDayOnClickListener);
        }

        return convertView;
    }

    public void setSlots(ArrayList<TS> slots) {
        // TODO : optimize this to avoid non necessary UI reset
        // for instance if times slots are equals no need to update the UI...
        mAgenda.clear();
        for (TS slot : slots) {
            mAgenda.insertSlot(slot);
        }
        this.notifyDataSetChanged();
    }
}
