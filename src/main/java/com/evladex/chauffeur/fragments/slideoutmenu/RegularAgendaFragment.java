/*
 * Fills in the agenda hooks of AbstractAgendaFragment for RAgenda, RADay and RASlot. It loads
 * slots from the local repository and the request manager, builds the day adapter, and composes
 * the confirmation texts for saving and deleting. It also refuses to save a slot that overlaps
 * another slot on the same day. Every method reads mSelectedSlot, mSlots and mActivity from the
 * base class, and the message builders expect mSelectedSlot to be set. Saving sends an edit
 * request when the slot has a non-zero id and a create request otherwise.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.dialogs.GeneralDialogs;
import com.evladex.chauffeur.fragments.adapters.AbstractAgendaAdapter;
import com.evladex.chauffeur.model.agenda.regular.RADay;
import com.evladex.chauffeur.model.agenda.regular.RASlot;
import com.evladex.chauffeur.model.agenda.regular.RAgenda;
import com.evladex.chauffeur.model.realm.RASlotRepository;
import com.evladex.chauffeur.utils.DateExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Class extends AbstractAgendaFragment,using RADay and RASlot as classTypes
 */
public class RegularAgendaFragment extends AbstractAgendaFragment<RAgenda, RADay, RASlot> {

    @Override
    String getSaveMessage() {
        // When begin and end share a day abbreviation, the text names one day. Otherwise it names
        // the slot's day and then day + 1; a slot with day d running from 22:00 to 02:00 reads
        // "day d 22:00 to day d+1 02:00".
        if (mSelectedSlot.beginDayAbbrev.equals(mSelectedSlot.endDayAbbrev)) {
            return mActivity.getString(R.string.save_slot_msg) + " " + DateExtension.getDayText(mSelectedSlot.day) + " de " + mSelectedSlot.beginTime + " " + mActivity.getString(R.string.a_grave_sign) + " " + mSelectedSlot.endTime + " ?";
        } else {
            return mActivity.getString(R.string.save_slot_msg) + " de " + DateExtension.getDayText(mSelectedSlot.day) + "  " + mSelectedSlot.beginTime + " " + mActivity.getString(R.string.a_grave_sign) + " " + (DateExtension.getDayText(mSelectedSlot.day + 1) + " " + mSelectedSlot.endTime + " ?");
        }
    }

    @Override
    void modifySlotMethod() {
        Map<String, String> genericHashMap = new HashMap<>();
        if (mSelectedSlot != null) {
            // The overlap check runs first, so no edit or create request goes out for a
            // conflicting slot; the user only gets the alert.
            if (!isOverlapingWithOtherSlot()) {
                // A zero id is treated as a slot not yet stored, so it is created; any other id is
                // edited.
                if (mSelectedSlot.id != 0) {
                    genericHashMap.put("date", mSelectedSlot.beginDayAbbrev + " " + mSelectedSlot.beginTime + "-->" + mSelectedSlot.endDayAbbrev + " " + mSelectedSlot.endTime);
                    getRequestManager().editRASlot(mSelectedSlot);
                } else getRequestManager().createRASlot(mSelectedSlot);
            } else
                new GeneralDialogs().showAlertDialog(mActivity, R.string.agenda_overlapping_alert_title);
        }
    }

    @Override
    public AbstractAgendaAdapter<RAgenda, RADay, RASlot> getAdapter() {
        // The anonymous subclass supplies only the agenda instance and the day layout; the adapter
        // shares this fragment's mSlots list and calls back into this fragment.
        return new AbstractAgendaAdapter<RAgenda, RADay, RASlot>(mActivity, mSlots, this) {
            @Override
            protected RAgenda getAgendaInstance() {
                return new RAgenda();
            }

            @Override
            protected int getDayLayoutRes() {
                return R.layout.regular_agenda_day;
            }
        };
    }

    @Override
    void getAgendaMethod() {
        ArrayList<RASlot> raSlots = new RASlotRepository().getRASlots();
        // With cached slots, the calendar is drawn at once and the silent request follows. With a
        // null or empty cache, only the plain request is made.
        if (raSlots != null && !raSlots.isEmpty()) {
            updateCalendar(raSlots);
            getRequestManager().getRegularAgendaSilent();
        } else {
            getRequestManager().getRegularAgenda();
        }
    }

    @Override
    void getAgendaFromDBMethod() {
        // Unlike getAgendaMethod, this makes no request, and a null or empty list leaves the
        // calendar as it was.
        ArrayList<RASlot> raSlots = new RASlotRepository().getRASlots();
        if (raSlots != null && !raSlots.isEmpty())
            updateCalendar(raSlots);
    }

    @Override
    String getDeleteMessage() {
        // Always uses the one-day wording, even when the slot's end day differs from its begin
        // day.
        return mActivity.getString(R.string.delete_slot_msg) + " " + DateExtension.getDayText(mSelectedSlot.day) + " de " + mSelectedSlot.beginTime + " " + mActivity.getString(R.string.a_grave_sign) + " " + mSelectedSlot.endTime + " ?";
    }

    /**
     * Method checks if saved slot overlapping with other slots from calendar
     * in same day
     *
     * @return flag if found overlapping
     */
    private boolean isOverlapingWithOtherSlot() {
        if (mSlots != null && !mSlots.isEmpty() && mSelectedSlot != null) {
            // Only slots with the same day are compared, and a match with the selected slot's own
            // id is skipped so an edited slot does not clash with its stored copy. For example,
            // editing id 5 is not blocked by id 5 itself, but is blocked by id 7 on that day if
            // periodsOverlap reports the two periods as overlapping.
            for (RASlot raSlot : mSlots)
                if (raSlot.day == mSelectedSlot.day)
                    if (DateExtension.periodsOverlap(raSlot.start_time, raSlot.end_time,
                            mSelectedSlot.start_time, mSelectedSlot.end_time))
                        if (mSelectedSlot.id != raSlot.id)
                            return true;
        }
        // Also reached when mSlots is null or empty, or when no slot is selected.
        return false;
    }
}
