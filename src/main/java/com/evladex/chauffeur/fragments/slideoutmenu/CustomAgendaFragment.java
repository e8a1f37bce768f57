/*
 * Specializes the shared agenda fragment for custom slots (CAgenda, CADay, CASlot). It supplies
 * the day adapter and builds the save and delete confirmation texts from the selected slot. It
 * also sends create or edit requests after checking that the slot does not overlap another, and
 * loads slots from the local CASlotRepository before asking the server. A sticky
 * RefreshAgendaEvent left pending when the screen resumes triggers a full reload.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.dialogs.GeneralDialogs;
import com.evladex.chauffeur.fragments.adapters.AbstractAgendaAdapter;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.agenda.custom.CADay;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.agenda.custom.CAgenda;
import com.evladex.chauffeur.model.eventbus.RefreshAgendaEvent;
import com.evladex.chauffeur.model.realm.CASlotRepository;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CustomAgendaFragment extends AbstractAgendaFragment<CAgenda, CADay, CASlot> {

	public static final String TAG = "CustomAgendaFragment";

	/**
	 * The single agenda instance the adapter returns from getAgendaInstance on every call.
	 */
	CAgenda mAgenda = new CAgenda();

	@Override
	public AbstractAgendaAdapter<CAgenda, CADay, CASlot> getAdapter() {
		return new AbstractAgendaAdapter<CAgenda, CADay, CASlot>(
				mActivity, mSlots, this) {

			@Override
			protected int getDayLayoutRes() {
				return R.layout.item_agenda;
			}

			@Override
			protected CAgenda getAgendaInstance() {
				return mAgenda;
			}
		};
	}

	@Override
	String getSaveMessage() {
		// Comparing day abbreviations picks the form. A slot on one day from 09:00 to 12:00 reads
		// "<save> <day> <from> 09:00 <a_grave_sign> 12:00 ?", while a slot across two days names
		// both days.
		if (mSelectedSlot.beginDayAbbrev.equals(mSelectedSlot.endDayAbbrev))
			// Start and End dates are on the same day
			return mActivity.getString(R.string.save_slot_msg) + " " + DateExtension.getDayText(mSelectedSlot.beginDate)
					+ " " + mActivity.getString(R.string.from) + " "
					+ mSelectedSlot.beginTime + " "
					+ mActivity.getString(R.string.a_grave_sign) + " "
					+ mSelectedSlot.endTime + " ?";
		else
			// Start and End dates differ
			return mActivity.getString(R.string.save_slot_msg) + " "
					+ mActivity.getString(R.string.from) + " "
					+ DateExtension.getDayText(mSelectedSlot.beginDate) + " "
					+ mSelectedSlot.beginTime + " "
					+ mActivity.getString(R.string.a_grave_sign) + " "
					+ DateExtension.getDayText(mSelectedSlot.endDate) + " "
					+ mSelectedSlot.endTime + " ?";
	}

	@Override
	void modifySlotMethod() {
		HashMap<Object, Object> params = new HashMap<>();
        if (mSelectedSlot != null) {
            // check overlapping
            if (!isOverlapingWithOtherSlot()) {
                // An id of 0 marks a slot not yet stored, so it is created; any other id edits the
                // stored slot.
                if (mSelectedSlot.id != 0) {
					params.put("old date",
							mSelectedSlot.beginDayAbbrev + " "
									+ mSelectedSlot.old_begin + "-->"
									+ mSelectedSlot.endDayAbbrev + " "
									+ mSelectedSlot.old_end);
                    getRequestManager().editCASlot( mSelectedSlot);
                } else getRequestManager().createCASlot(mSelectedSlot);
            }
            else
                new GeneralDialogs().showAlertDialog(mActivity,R.string.agenda_overlapping_alert_title);
        }
    }

    /**
     * Returns true on the first slot in mSlots whose date range overlaps the selection and whose
     * id differs. Skipping a matching id lets an edited slot overlap its own stored copy.
     */
    private boolean isOverlapingWithOtherSlot() {
        if(mSlots != null && !mSlots.isEmpty() && mSelectedSlot != null) {
            for (CASlot mSlot : mSlots) {
                if (DateExtension.datesOverlap(mSlot.beginDate, mSlot.endDate, mSelectedSlot.beginDate, mSelectedSlot.endDate)) {
                    if (mSelectedSlot.id != mSlot.id) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    void getAgendaMethod() {
        // Dropping the sticky event here keeps onResume from reloading again for a refresh this
        // call already covers.
        EventBus.getDefault().removeStickyEvent(RefreshAgendaEvent.class);
        CASlotRepository slotRepository = new CASlotRepository();
        ArrayList<CASlot> slots = slotRepository.getCASlots();

        // Do not show loading if we have locally saved records
        if(slots != null && !slots.isEmpty()) {
            updateCalendar(slots);
            // The silent request refreshes the cached slots already on screen without showing a
            // loading indicator.
            getRequestManager().getCustomAgendaSilent();
        } else {
            getRequestManager().getCustomAgenda();
        }
    }

    @Override
    void getAgendaFromDBMethod() {
        // Reads only the local store; when it is empty or null, the calendar is left unchanged.
        CASlotRepository slotRepository = new CASlotRepository();
        ArrayList<CASlot> slots = slotRepository.getCASlots();
        if(slots != null && !slots.isEmpty())
            updateCalendar(slots);
    }

	@Override
	String getDeleteMessage() {
		// Unlike the save message, this names only the begin day, even for a slot that ends on
		// another day.
		return mActivity.getString(R.string.delete_slot_msg) + " "
				+ DateExtension.getDayText(mSelectedSlot.beginDate) + " "
				+ mActivity.getString(R.string.from) + " "
				+ mSelectedSlot.beginTime + " "
				+ mActivity.getString(R.string.a_grave_sign) + " "
				+ mSelectedSlot.endTime + " ?";
	}

	@Override
	public void onResume() {
		super.onResume();
		// The tracked page value is looked up from TAG, so TAG must match an entry known to
		// VisitedPagesValue.
		TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG).toString());

		// Refresh agenda if a refresh event is pending
		if(EventBus.getDefault().getStickyEvent(RefreshAgendaEvent.class) != null) {
			// The event is removed after the request is issued, so a pending refresh is used once.
			getRequestManager().getCustomAgenda();
			EventBus.getDefault().removeStickyEvent(RefreshAgendaEvent.class);
		}

		setTitle(R.string.custom_agenda_fragment_title);
	}
}
