/*
 * Shows a one-day custom agenda from slots passed to newInstance or, when none were given, from
 * slots cached in CASlotRepository, fetching from the server as needed. The two agenda hooks
 * differ only in whether they may request network data.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.agenda.custom.CAgenda;
import com.evladex.chauffeur.model.realm.CASlotRepository;

import java.util.ArrayList;
import java.util.Date;

public class OneDayCAgendaFragment extends CustomAgendaFragment {

    /**
     * State is held per instance and set by newInstance.
     */
    Date mDate = new Date();
    ArrayList<CASlot> mSlots;
    boolean isInDialog;

    /**
     * The slot list is kept by reference; passing null makes the agenda read the repository
     * instead.
     */
    public static OneDayCAgendaFragment newInstance(ArrayList<CASlot> CASlots, boolean isInDialog) {
        OneDayCAgendaFragment fragment = new OneDayCAgendaFragment();
        fragment.mDate = new Date();
        fragment.mSlots = CASlots;
        fragment.isInDialog = isInDialog;
        return fragment;
    }

    /**
     * Each instance gets its own empty CAgenda.
     */
    public OneDayCAgendaFragment() {
        super();
        mAgenda = new CAgenda();
    }

    public Date getDate(){
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    @Override
    void getAgendaMethod() {
        // Provided slots are shown without any request and the refresh spinner is stopped.
        // Otherwise an empty or null cache triggers a full request, while cached slots are shown
        // at once and refreshed by a silent request.
        if (mSlots != null) {
            updateCalendar(mSlots);
            setSwipeRefreshing(false);
        } else {
            ArrayList<CASlot> caSlots = new CASlotRepository().getCASlots();
            if (caSlots == null || caSlots.isEmpty()) {
                getRequestManager().getCustomAgenda();
            } else {
                updateCalendar(caSlots);
                getRequestManager().getCustomAgendaSilent();
            }
        }
    }

    @Override
    void getAgendaFromDBMethod() {
        // Never requests network data; an empty cache leaves the calendar unchanged.
        if (mSlots != null) {
            updateCalendar(mSlots);
            setSwipeRefreshing(false);
        } else {
            ArrayList<CASlot> caSlots = new CASlotRepository().getCASlots();
            if (caSlots != null && !caSlots.isEmpty()) {
                updateCalendar(caSlots);
            }
        }
    }

    /**
     * OVERRIDES CUSTOM AGENDA FRAGMENT
     */
    @Override
    public void onResume() {
        super.onResume();
        // Inside a dialog the agenda list loses its padding; getView is non-null in onResume once
        // the view has been created.
        if (isInDialog && getView().findViewById(R.id.list_agenda) != null) {
            getView().findViewById(R.id.list_agenda).setPadding(0, 0, 0, 0);
        }
    }
}
