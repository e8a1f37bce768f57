/*
 * Base screen for an agenda list where the user adds, edits and deletes time slots on days.
 * Subclasses supply the adapter, the network and database loads, the confirmation texts and the
 * save request; this class runs the editing dialog and handles the responses. An edit starts from
 * a tap on a slot or on a day's add button, which sets mSelectedSlot. The dialog first edits the
 * begin time (EDIT_PART_1); next moves to the end time (EDIT_PART_2); save or delete then asks for
 * confirmation and sends a request. The response callbacks clear the selection, close the dialog,
 * reload the list and stop the refresh spinner. While mSelectedSlot or mAddToDay is set, other
 * edit taps are ignored.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.fragments.adapters.AbstractAgendaAdapter;
import com.evladex.chauffeur.fragments.adapters.DayViewHolder;
import com.evladex.chauffeur.fragments.adapters.SlotViewHolder;
import com.evladex.chauffeur.listeners.DayOnClickListener;
import com.evladex.chauffeur.listeners.SlotOnClickListener;
import com.evladex.chauffeur.listeners.SwipeRefreshListener;
import com.evladex.chauffeur.model.agenda.AbstractAgenda;
import com.evladex.chauffeur.model.agenda.AbstractDay;
import com.evladex.chauffeur.model.agenda.AbstractSlot;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.agenda.regular.RASlot;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiFailure;
import com.evladex.chauffeur.network.responses.WebApiNoContent;
import com.evladex.chauffeur.network.responses.WebApiSuccess;
import com.evladex.chauffeur.ui.CustomTimePicker;
import com.evladex.driver.views.base.NetworkAwareFragment;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public abstract class AbstractAgendaFragment<TA extends AbstractAgenda<TD, TS>,
        TD extends AbstractDay<TS>, TS extends AbstractSlot>
        extends NetworkAwareFragment
        implements DayOnClickListener<TD, TS>, SlotOnClickListener<TS>, SwipeRefreshListener {

    @BindView(R.id.list_agenda)
    ListView listView;

    // The slot open in the dialog. While non-null, taps on other slots are ignored; cancel and any
    // successful save or delete set it back to null.
    TS mSelectedSlot;
    // While set, onAddSlotCLick also returns at once. It is cleared when an unsaved slot is
    // cancelled, or by a successful response.
    TD mAddToDay; // we add a slot to this day if non-null
    // The last dialog built. onPause cancels it and the response callbacks dismiss it.
    Dialog slotDialog;
    AbstractAgendaAdapter<TA, TD, TS> mAdapter;
    // The last slot list handed to updateCalendar.
    ArrayList<TS> mSlots;
    // Read from the arguments. When true, onViewCreated opens the add-slot flow on the first day.
    // The first successful save then marks the activity available and clears the flag.
    boolean createCurrentDayNewAvailabilityPeriod;

    public AbstractAgendaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agenda, container, false);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        initializeSwypeRefreshLayout(this);

        // The adapter must exist before setAdapter and before refreshAgenda, because the load
        // result goes to mAdapter.setSlots.
        mAdapter = getAdapter();

        listView.setAdapter(mAdapter);

        // With no arguments the flag keeps its default of false.
        if (getArguments() != null) {
            createCurrentDayNewAvailabilityPeriod = getArguments().getBoolean("createCurrentDayNewAvailabilityPeriod", false);
        }

        // Only starts the load. The data arrives later in successfulDataResponseCallback.
        refreshAgenda();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnItemSelected(R.id.list_agenda)
    public void onListItemClick(int position) {
        // Only logs the selected position, at error level.
        Timber.e("position= %s", position);
    }



    public void refreshAgenda() {
        refreshAgenda(false);
    }

    // Turns the spinner on; both response callbacks turn it off. fromDb true reads the local
    // database instead of the network.
    public void refreshAgenda(boolean fromDb) {
        setSwipeRefreshing(true);
        if(fromDb){
            getAgendaFromDBMethod();
        } else {
            getAgendaMethod();
        }
    }

    abstract void getAgendaFromDBMethod();

    abstract void getAgendaMethod();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the adapter is set. It builds the first row's view with no
        // recycled view and, if that row's tag holds a DayViewHolder, triggers its add-slot
        // action.
        if ( createCurrentDayNewAvailabilityPeriod) {
            View v = listView.getAdapter().getView(0, null, listView);
            if ( v != null ) {
                DayViewHolder dayViewHolder = (DayViewHolder) v.getTag();
                if ( dayViewHolder != null ) dayViewHolder.clickOnAddSlot();
            }

        }
        super.onViewCreated(view, savedInstanceState);
    }

    // Row time taps do nothing here; times are edited only inside the dialog.
    @Override
    public void onBeginTimeClick(TS slot, SlotViewHolder<TS> slotHolder) {
    }

    @Override
    public void onEndTimeClick(TS slot, SlotViewHolder<TS> slotHolder) {
    }

    @Override
    public void onAddSlotCLick(View v, TD day, DayViewHolder<TD, TS> dayHolder) {
        // Only one new slot can be in progress at a time.
        if (mAddToDay != null)
            return;

        // A day holds at most four slots. A day with four already gets the error dialog, and no
        // slot is added.
        if (day.size() >= 4) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
            alertDialogBuilder.setTitle(R.string.four_slots_error_title)
                    .setMessage(R.string.four_slots_error_msg)
                    .setCancelable(true)
                    .setNegativeButton(R.string.key_ok,
                            (calendarDialog, id) -> {
                                try {
                                    calendarDialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            });
            // A failure in show() is caught and printed, so the tap does not crash the screen.
            try {
                alertDialogBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            // The new slot is added to the day's model and marked selected in stage 1 before the
            // dialog opens. notifyDataSetChanged then draws its row.
            mAddToDay = day;
            mSelectedSlot = day.addNewSlot();
            mSelectedSlot.mSelected = true;
            mSelectedSlot.mEditStage = AbstractSlot.EDIT_PART_1;
            createSlotDialog();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(TS slot, SlotViewHolder<TS> holder) {
        // A second slot tap while one is being edited is ignored.
        if (mSelectedSlot != null) {
            return;
        }
        mSelectedSlot = slot;

        editSlotDialog();

        slot.mSelected = true;
        slot.mEditStage = AbstractSlot.EDIT_PART_1;
    }

    void deleteSlot() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(R.string.delete_slot_title)
                .setMessage(getDeleteMessage())
                .setCancelable(true)
                .setPositiveButton(R.string.key_delete,
                        (dialog, id) ->{
                                    // The slot type comes from the class: a CASlot is sent as
                                    // CASLOT, any other slot as RASLOT. The request goes with the
                                    // slot's id, and the result comes back as DELETE_SLOT.
                                    getRequestManager().deleteSlot(mSelectedSlot instanceof CASlot ? SlotType.CASLOT:SlotType.RASLOT, mSelectedSlot.id);
                                }
                        )
                .setNegativeButton(R.string.key_cancel,
                        (calendarDialog, id) ->{
                            try{
                                calendarDialog.cancel();
                            } catch ( IllegalArgumentException e){
                                e.printStackTrace();
                            }
                        });
        try{
            alertDialogBuilder.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    abstract String getDeleteMessage();

    // Asks for confirmation; only the positive button calls the subclass's modifySlotMethod to
    // send the request.
    void saveSlot() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(R.string.save_slot_title)
                .setMessage(getSaveMessage())
                .setCancelable(true)
                .setPositiveButton(R.string.key_save,
                        (dialog, id) ->modifySlotMethod()
                );
        alertDialogBuilder.setNegativeButton(R.string.key_cancel,
                (calendarDialog, id) -> {
                    try {
                        calendarDialog.cancel();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                });
        try{
            alertDialogBuilder.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SlotOnClickListener<TS> getSlotClickListener() {
        // The fragment itself handles slot taps for the adapter's rows.
        return this;
    }

    public void createSlotDialog() {
        slotDialog(true);
    }

    public void editSlotDialog() {
        slotDialog(false);
    }

    // Tells the request manager which kind of slot deleteSlot removes.
    public enum SlotType {
        CASLOT, RASLOT
    }
    abstract String getSaveMessage();
    abstract void modifySlotMethod();

    // Builds and shows the dialog for mSelectedSlot, which must already be set. creating hides the
    // delete button. Every handler inside reads mSelectedSlot at the moment it fires.
    private void slotDialog(boolean creating) {

        final String dayTitle = mSelectedSlot.getDayTitle();
        // Upper-cases only the first letter, so "monday" becomes "Monday". The day title must not
        // be empty.
        String displayDayTitle = dayTitle.substring(0, 1).toUpperCase() + dayTitle.substring(1);

        slotDialog = new Dialog(mActivity);
        slotDialog.setTitle( displayDayTitle );
        slotDialog.setCancelable(true);
        slotDialog.setContentView(R.layout.dialog_edit_slot);

        final TextView beginDayAbbrev = (TextView) slotDialog.findViewById(R.id.begin_day_abbrev);
        final TextView endDayAbbrev = (TextView) slotDialog.findViewById(R.id.end_day_abbrev);
        final TextView beginTime = (TextView) slotDialog.findViewById(R.id.begin_time);
        final TextView endTime = (TextView) slotDialog.findViewById(R.id.end_time);
        final Button cancel = (Button) slotDialog.findViewById(R.id.cancel);
        final Button next = (Button) slotDialog.findViewById(R.id.next);
        final Button save = (Button) slotDialog.findViewById(R.id.save);
        final Button delete = (Button) slotDialog.findViewById(R.id.delete);

        // A new slot has nothing on the server to delete. The delete handler below also treats id
        // 0 as unsaved and only cancels.
        if(creating) {
            delete.setVisibility(View.GONE);
        }

        final CustomTimePicker timePicker =
                (CustomTimePicker) slotDialog.findViewById(R.id.editSlotTimePicker);

        // The dialog opens in stage 1, so begin is highlighted and the picker starts at the begin
        // time.
        beginTime.setBackgroundResource(R.drawable.agenda_highlighted_value);
        endTime.setBackgroundResource(android.R.color.transparent);


        timePicker.setTime(mSelectedSlot.beginHour, mSelectedSlot.beginMinutes);

        beginDayAbbrev.setText(mSelectedSlot.beginDayAbbrev);
        endDayAbbrev.setText(mSelectedSlot.endDayAbbrev);
        beginTime.setText(mSelectedSlot.beginTime);
        endTime.setText(mSelectedSlot.endTime);

        cancel.setOnClickListener(v -> slotDialog.cancel());

        // Cancel undoes the edit. A slot never saved (id 0) is dropped by resetting its day, and
        // mAddToDay is cleared. A saved slot is reset and deselected instead. mSelectedSlot then
        // goes back to null so new taps are accepted.
        slotDialog.setOnCancelListener(calendarDialog -> {
            slotDialog.dismiss();
            if (mSelectedSlot != null) {
                if (mSelectedSlot.id == 0) {
                    mAddToDay.reset();
                    mAddToDay = null;
                } else {
                    mSelectedSlot.reset();
                    mSelectedSlot.mSelected = false;
                }
            }

            mSelectedSlot = null;
            next.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
            if(slotDialog!=null){
                slotDialog.dismiss();
            }
            mAdapter.notifyDataSetChanged();

        });

        // The stage is NO_EDIT while the picker moves to the end time. Otherwise the time-change
        // listener would write the end values into begin. Only after that does the stage become
        // EDIT_PART_2.
        next.setOnClickListener(v -> {
            mSelectedSlot.mEditStage = AbstractSlot.NO_EDIT;
            next.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);

            endTime.setBackgroundResource(R.drawable.agenda_highlighted_value);
            beginTime.setBackgroundResource(android.R.color.transparent);

            timePicker.setTime(mSelectedSlot.endHour, mSelectedSlot.endMinutes);

            mAdapter.notifyDataSetChanged();
            mSelectedSlot.mEditStage = AbstractSlot.EDIT_PART_2;
        });


        // A tap on the begin or the end time goes back to editing that one.
        SlotDialogClickListener timeClickListener = new SlotDialogClickListener(this, next, save, beginTime, endTime, timePicker);
        beginTime.setOnClickListener(timeClickListener);
        endTime.setOnClickListener(timeClickListener);

        save.setOnClickListener(v -> saveSlot());

        delete.setOnClickListener(v -> {
            if(mSelectedSlot==null){
                return;
            }
            if (mSelectedSlot.id == 0) {
                cancel.callOnClick();
            } else {
                deleteSlot();
            }
        });

        // Picker moves write into begin in stage 1 and into end in stage 2. They are ignored in
        // NO_EDIT, or when no slot is selected. The dialog texts and the list are then refreshed
        // from the slot.
        timePicker.setOnTimeChangedListener((picker, hourOfDay, minute) -> {
            if (mSelectedSlot == null || !mSelectedSlot.mSelected)
                return;

            switch (mSelectedSlot.mEditStage) {
                case AbstractSlot.EDIT_PART_1:
                    mSelectedSlot.setBegin(hourOfDay, minute);
                    break;
                case AbstractSlot.EDIT_PART_2:
                    mSelectedSlot.setEnd(hourOfDay, minute);
                    break;
            }

            beginTime.setText(mSelectedSlot.beginTime);
            endTime.setText(mSelectedSlot.endTime);

            endDayAbbrev.setText(mSelectedSlot.endDayAbbrev);
            beginDayAbbrev.setText(mSelectedSlot.beginDayAbbrev);

            mAdapter.notifyDataSetChanged();

        });

        // show() does not block; all later work happens in the listeners above.
        slotDialog.show();
    }



    /**
     * Edits the begin time (stage 1, next shown) or the end time (stage 2, save shown), whichever
     * time view was tapped; stage 0 during the switch keeps the picker from writing into the slot.
     */
    void onSlotTimeClick(Button next, Button save, TextView beginTime, TextView endTime,
                         CustomTimePicker timePicker, View view) {
        // Example: tapping the end time hides next, shows save, highlights end, moves the picker
        // to the end time and ends in stage 2.
        if (mSelectedSlot == null) {
            return;
        }
        boolean editEnd = view == endTime;
        mSelectedSlot.mEditStage = AbstractSlot.NO_EDIT;
        next.setVisibility(editEnd ? View.GONE : View.VISIBLE);
        save.setVisibility(editEnd ? View.VISIBLE : View.GONE);
        (editEnd ? endTime : beginTime).setBackgroundResource(R.drawable.agenda_highlighted_value);
        (editEnd ? beginTime : endTime).setBackgroundResource(android.R.color.transparent);
        if (editEnd) {
            timePicker.setTime(mSelectedSlot.endHour, mSelectedSlot.endMinutes);
        } else {
            timePicker.setTime(mSelectedSlot.beginHour, mSelectedSlot.beginMinutes);
        }
        mAdapter.notifyDataSetChanged();
        // The stage is set last, after setTime, so the picker change above cannot write into the
        // slot.
        mSelectedSlot.mEditStage = editEnd ? AbstractSlot.EDIT_PART_2 : AbstractSlot.EDIT_PART_1;
    }

    @Override
    public void swipeRefresh() {
        refreshAgenda();
    }


    // Keeps the list and hands it to the adapter, which redraws the agenda.
    protected void updateCalendar(ArrayList<TS> slots) {
        mSlots = slots;
        mAdapter.setSlots(slots);
    }



    @SuppressWarnings("unchecked")
    @Override
    public void successfulDataResponseCallback(Object tag, WebRequestManager.Method method, Object... params) {
        switch (method) {
            case GET_REGULAR_AGENDA:
            case GET_CUSTOM_AGENDA:
                // Agenda loads carry the slot list as the tag. Any other tag is ignored, but the
                // spinner still stops below.
                if(tag instanceof ArrayList) {
                    updateCalendar((ArrayList<TS>)tag);
                }
                break;
            case DELETE_SLOT:
                // A confirmation is shown only when the tag is a WebApiNoContent.
                if(tag instanceof WebApiNoContent) {
                    ((WebApiSuccess)tag).showConfirmation();
                }

                // Clearing the selection and the add day lets new edits start. The list is then
                // reloaded to show the deletion.
                mSelectedSlot = null;
                mAddToDay = null;

                if (slotDialog != null)
                    slotDialog.dismiss();

                refreshAgenda();
                break;
            case EDIT_CASLOT:
            case CREATE_CASLOT:
            case EDIT_RASLOT:
            case CREATE_RASLOT:
                if(tag instanceof WebApiNoContent) {
                    ((WebApiSuccess)tag).showConfirmation();
                }
                // This happens only once, after the first successful save in the flow started from
                // the arguments.
                if (createCurrentDayNewAvailabilityPeriod) {
                    if ( getActivity() instanceof MainActivity)((MainActivity)getActivity()).setToAvailable();
                    createCurrentDayNewAvailabilityPeriod = false;
                }

                if ( mSelectedSlot !=null){
                    mSelectedSlot.reset();
                }
                mSelectedSlot = null;
                mAddToDay = null;

                if (slotDialog != null)
                    slotDialog.dismiss();

                // A response that carries a slot reloads the agenda from the database; any other
                // response reloads it from the network.
                if ( (tag instanceof CASlot) || (tag instanceof RASlot) ) {
                    refreshAgenda(true);
                } else {
                    refreshAgenda();
                }
                break;
        }
        // The spinner stops for every method, including those with no case above.
        setSwipeRefreshing(false);
    }

    @Override
    public void failedDataResponseCallback(Object tag, WebRequestManager.Method method) {
        switch (method) {
            case GET_REGULAR_AGENDA:
            case GET_CUSTOM_AGENDA:
            case DELETE_SLOT:
            case EDIT_CASLOT:
            case CREATE_CASLOT:
            case EDIT_RASLOT:
            case CREATE_RASLOT:
                // An alert is shown only when the tag is a WebApiFailure; any other tag only stops
                // the spinner.
                if (tag instanceof WebApiFailure) {
                    ((WebApiFailure)tag).showInAlert(mActivity);
                }
                break;
        }
        setSwipeRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cancelling runs the dialog's cancel listener, which drops unsaved changes and clears the
        // selection before the fragment pauses.
        if ( slotDialog != null ) slotDialog.cancel();
        super.onPause();
    }

    @Override
    public void beforeOnDestroyView(){
        // Stops swipe-refresh events before the view is torn down.
        setSwipeAcceptEvent(false);
    }

    // Called once in onCreateView; its result becomes mAdapter and the list's adapter.
    public abstract AbstractAgendaAdapter<TA, TD, TS> getAdapter();
}
