/*
 * Holds the slots of one calendar date, kept sorted by begin time, and proposes the next empty
 * slot after the last one. The date is copied at construction and its text becomes the day title.
 * slotFitsIn matches a slot by its slotDate, and insert places the slot in order. addNewSlot
 * appends a proposal whose times depend on where and when the last slot ended.
 */
package com.evladex.chauffeur.model.agenda.custom;

import com.evladex.chauffeur.model.agenda.AbstractDay;
import com.evladex.chauffeur.utils.DateExtension;

import java.util.Calendar;
import java.util.Date;

public class CADay extends AbstractDay<CASlot> {

    private static final String CRITICAL_LAST_END = "23h00";
    private Date mDate;

    CADay(Date date) {
        // Copied, so later changes to the caller's Date object do not shift this day.
        mDate = new Date(date.getTime());
        mDayTitle = DateExtension.getDayText(mDate);
    }

    @Override
    public boolean slotFitsIn(CASlot slot) {
        return DateExtension.sameDay(mDate, slot.slotDate);
    }

    @Override
    public void insert(CASlot slot) {
        boolean inserted = false;
        // Linear scan for the first slot that begins strictly later; a slot with an equal begin
        // time goes after the existing ones, so ties keep their arrival order.
        for (int i = 0; i < mSlots.size(); i++) {
            CASlot another = mSlots.get(i);
            if (another.beginDate.after(slot.beginDate)) {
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
    public CASlot addNewSlot() {
        CASlot slot;
        // With no slots, the proposal runs from 06:00 to 12:00 on this day's date; only hour and
        // minute are set, so seconds and milliseconds stay as they were in mDate.
        if (size() == 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(mDate);
            cal.set(Calendar.HOUR_OF_DAY, 6);
            cal.set(Calendar.MINUTE, 0);

            Date sTime = cal.getTime();
            cal.set(Calendar.HOUR_OF_DAY, 12);
            Date fTime = cal.getTime();

            slot = CASlot.createEmpty(sTime, fTime, false);
        } else {
            // Proposals follow the end of the slot at the end of the list.
            Date lastTime = mSlots.get(mSlots.size() - 1).endDate;
            String time = DateExtension.getTimeText(lastTime);
            String thisDay = DateExtension.getDayOfWeekAbbrev(mDate);
            String lastSlotDay = DateExtension.getDayOfWeekAbbrev(lastTime);

            // Days are compared by weekday abbreviation only. A different weekday means the last
            // slot ended past midnight, and the new slot then copies the first slot's times with
            // the next-day flag set.
            if (thisDay.equals(lastSlotDay)) {
                if (CRITICAL_LAST_END.compareTo(time) <= 0) {
                    // A last end of 23h00 or later starts the new slot at 23:59, so it stays on
                    // this day; it lasts until seven hours after the last end.
                    Calendar start = Calendar.getInstance();
                    start.setTime(lastTime);
                    start.set(Calendar.MINUTE, 59);
                    slot = CASlot.createEmpty(
                            start.getTime(),
                            new Date(lastTime.getTime() + 1000 * 60 * 60 * 7),
                            false);
                } else {
                    // Otherwise the slot starts one hour after the last end and ends six hours
                    // after that: a last end of 15:00 gives 16:00 to 22:00.
                    slot = CASlot.createEmpty(
                            new Date(lastTime.getTime() + 1000 * 60 * 60),
                            new Date(lastTime.getTime() + 1000 * 60 * 60 * 7),
                            false);
                }
            } else {
                slot = CASlot.createEmpty(
                        mSlots.get(0).beginDate,
                        mSlots.get(0).endDate,
                        true);
            }
        }
        mSlots.add(slot);
        return slot;
    }
}
