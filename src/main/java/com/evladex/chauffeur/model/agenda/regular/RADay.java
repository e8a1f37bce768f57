/*
 * Holds the weekly slots of one weekday, sorted by start_time in seconds, and proposes the next
 * empty slot from where the last slot ends. It mirrors the dated day but works on second counts.
 */
package com.evladex.chauffeur.model.agenda.regular;

import com.evladex.chauffeur.model.agenda.AbstractDay;
import com.evladex.chauffeur.utils.DateExtension;

public class RADay extends AbstractDay<RASlot> {

    int mDayOfWeek;

    public RADay(int dayOfWeek) {
        super();
        mDayOfWeek = dayOfWeek;
        mDayTitle = DateExtension.getDayText(mDayOfWeek);
    }

    @Override
    public boolean slotFitsIn(RASlot slot) {
        // 1440 * 60 is 86400 seconds, so only slots that start before the day's midnight belong
        // here.
        return slot.day == mDayOfWeek && slot.start_time < 1440 * 60;
    }

    @Override
    public void insert(RASlot slot) {
        boolean inserted = false;
        for (int i = 0; i < mSlots.size(); i++) {
            RASlot anotherSlot = mSlots.get(i);
            // Ties go after the existing slots with the same start.
            if (anotherSlot.start_time > slot.start_time) {
                mSlots.add(i, slot);
                inserted = true;
                break;
            }
        }

        if (!inserted) {
            mSlots.add(mSlots.size(), slot);
        }
    }

    @Override
    public RASlot addNewSlot() {
        RASlot slot;

        if (size() == 0) {
            // An empty day gets 21600 to 43200 seconds, which is 06:00 to 12:00.
            slot = RASlot.createEmpty(mDayOfWeek, 6 * 60 * 60, (6 + 6) * 60 * 60);
        } else {
            int endTime = mSlots.get(mSlots.size() - 1).end_time;
            // last slot ending at 23:00 or later
            if (endTime >= 23 * 60 * 60) {
                // Starts at 23:59 to stay within the day; the end, seven hours after the last
                // slot's end, is above 86400.
                slot = RASlot.createEmpty(mDayOfWeek, 23 * 60 * 60 + 60 * 59, endTime + 60 * 60 * 7);
            } else {
                // Otherwise the slot starts one hour after the last end and ends six hours after
                // that: a last end of 43200 gives 46800 to 68400, which is 13:00 to 19:00.
                slot = RASlot.createEmpty(mDayOfWeek, endTime + 60 * 60, endTime + 60 * 60 * 7);
            }
        }
        mSlots.add(slot);
        return slot;
    }
}
