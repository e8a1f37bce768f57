/*
 * Builds one day per weekday, keyed 1 to 7, and files each slot under the key equal to its day
 * field, which must lie in that range.
 */
package com.evladex.chauffeur.model.agenda.regular;

import android.util.SparseArray;

import com.evladex.chauffeur.model.agenda.AbstractAgenda;

public class RAgenda extends AbstractAgenda<RADay, RASlot> {

    public static final int WEEK_DAYS = 7;

    public RAgenda() {
        mDays = new SparseArray<>();
        for (int i = 1; i <= WEEK_DAYS; i++) {
            mDays.put(i, new RADay(i));
        }
    }

    @Override
    public void insertSlot(RASlot slot) {
        mDays.get(slot.day).insert(slot);
    }
}
