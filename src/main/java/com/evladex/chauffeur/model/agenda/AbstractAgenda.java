package com.evladex.chauffeur.model.agenda;

import android.util.SparseArray;

/**
 * Driver's agenda
 */
public abstract class AbstractAgenda<TD extends AbstractDay<TS>, TS extends AbstractSlot> {
    /**
     * Agenda is a list of days
     */
    public SparseArray<TD> mDays;

    /**
     * Get a day for the given index
     * @param index the index
     * @return a day
     */
    public TD getDay(int index) {
        // index is a position, not a day key; it must be in range 0 to size minus 1.
        return mDays.get(mDays.keyAt(index));
    }

    /**
     * Delete all slots from all days
     */
    public void clear(){
        // Empties every day but keeps the days themselves.
        for (int i = 0; i < mDays.size(); i++){
            mDays.get(mDays.keyAt(i)).clear();
        }
    }

    /**
     * Days of otherAgenda overwrite days with the same key; the day objects are shared, not
     * copied.
     */
    public void addAll(AbstractAgenda<TD, TS> otherAgenda) {
        for (int i = 0; i < otherAgenda.mDays.size(); i++) {
            mDays.put(otherAgenda.mDays.keyAt(i), otherAgenda.mDays.valueAt(i));
        }
    }

    public abstract void insertSlot(TS slot);

}
