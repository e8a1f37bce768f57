/*
 * Groups dated days into an agenda and routes each slot to the day whose date matches it. It holds
 * either three consecutive days starting today, keyed 0 to 2, or a single given day keyed by its
 * Calendar weekday.
 */
package com.evladex.chauffeur.model.agenda.custom;

import android.util.SparseArray;

import com.evladex.chauffeur.model.agenda.AbstractAgenda;

import java.util.Calendar;
import java.util.Date;

public class CAgenda extends AbstractAgenda<CADay, CASlot> {

    public static final int DAYS_TO_SHOW = 3;

    public CAgenda() {
        mDays = new SparseArray<>(DAYS_TO_SHOW);

        // for slots filling
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        for (int i = 0; i < DAYS_TO_SHOW; i++) {
            mDays.put(i, new CADay(date));
            cal.add(Calendar.DAY_OF_MONTH, 1);
            date = cal.getTime();
        }
    }

    public CAgenda(Date date) {
        mDays = new SparseArray<>(1);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        mDays.put(cal.get(Calendar.DAY_OF_WEEK), new CADay(date));
    }

    @Override
    public void insertSlot(CASlot slot) {
        // Days are tried in key order; the first match takes the slot, and a slot that matches no
        // day is not stored.
        for (int i = 0; i < mDays.size(); i++) {
            CADay day = mDays.get(mDays.keyAt(i));
            if (day.slotFitsIn(slot)) {
                day.insert(slot);
                break;
            }
        }
    }

}
