/*
 * Exercises the agenda against the stub server in three ways. A queued agenda_confirmation
 * notification, picked up by the long-polling service, opens ConfirmAgendaActivity, whose dialog
 * must be submitted and accepted before the lock clears. The drawer's custom agenda adds, edits
 * and deletes one slot, and each change is checked both in ServerState's slot list for driver 11
 * and in the fragment's mSlots. A plain CASlot check pins how setEnd treats an end that lies in
 * the next month. The helpers poll for background results, drain the main looper before reading
 * dialogs, and build a list row to reach one slot's view.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.ConfirmAgendaActivity;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.fragments.adapters.DayViewHolder;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.chauffeur.ui.CustomTimePicker;
import com.evladex.driver.views.fragments.ComfirmationDialog;
import com.evladex.stubserver.ServerState;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.concurrent.Callable;

/**
 * The agenda: the confirmation the office forces with a push, and the driver's own slots (list, add, edit, delete)
 * in the drawer's agenda, each change made on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

    /**
     * Fails the test unless the condition turns true within the limit of 6 handed to Wait.until.
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        assertTrue(Wait.until(condition, 6));
    }

    /**
     * Idles the main looper first, so a dialog posted by a callback that has just finished is
     * shown before ShadowAlertDialog is asked for the latest one.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The view of a day's slot, as the agenda's list shows it. */
    private static View slotView(CustomAgendaFragment agenda, int day, int slot) {
        // Builds a fresh row for the day with no view to recycle. The slot is the child of the
        // row's day_content container at that index, so index 1 is the day's second slot view.
        View row = agenda.mAdapter.getView(day, null, agenda.listView);
        return ((ViewGroup) row.findViewById(R.id.day_content)).getChildAt(slot);
    }

    /**
     * Scans the server's slot list for driver 11 and returns the status of the slot with this id,
     * or -1 when no slot has it. The confirmation test polls it until slot 302 reaches status 2.
     */
    private static long slotStatus(long id) throws Exception {
        for (JsonObject slot : ServerState.slots(11)) {
            if (slot.get("id").getAsLong() == id) {
                return slot.get("status").getAsLong();
            }
        }
        return -1;
    }

    @Test
    public void aPushedAgendaConfirmationLocksTheAppUntilTheDriverConfirmsTheSlots() throws Exception {
        MainActivityTest.logInAndOpenMain();
        // The intent LongPollingService was started with, reused below to build the service by
        // hand.
        Intent polling = Started.service(LongPollingService.class, 0);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The notification is queued before the service is created, so it is waiting when the
        // service polls; its datetime is tomorrow's ISO date.
        StubServer.shared().backend().queueNotification(11, JsonParser.parseString(
                "{\"type\":\"agenda_confirmation\",\"datetime\":\"" + tomorrow + "\"}").getAsJsonObject());
        LongPollingService service = Robolectric.buildService(LongPollingService.class, polling).create().get();
        // Started.activity waits, with a limit of 10, for the service to start
        // ConfirmAgendaActivity; the service is destroyed once that intent has been seen and
        // before the activity is driven.
        Intent confirm = Started.activity(ConfirmAgendaActivity.class, 10);
        service.onDestroy();
        assertNotNull(confirm);

        ConfirmAgendaActivity activity = Robolectric.buildActivity(ConfirmAgendaActivity.class, confirm).setup().get();
        // Opening the confirmation screen sets the lock; it stays set until the driver confirms.
        assertTrue(new AppPreferences(activity).getAgendaConfirmationLock());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ComfirmationDialog.TAG);
        assertNotNull(dialog);
        // its slots as the fragment holds them (OneDayCAgendaFragment's mSlots holds those it was handed)
        CustomAgendaFragment agenda = (OneDayCAgendaFragment) dialog.getChildFragmentManager().getFragments().get(0);
        // the agenda in the dialog shows the slots the server has, the one to confirm among them
        until(() -> agenda.mSlots != null && agenda.mSlots.size() == 3);
        // The slot at index 1 still has status 1, the state the confirmation is to change.
        assertEquals(1, agenda.mSlots.get(1).status);

        dialog.getView().findViewById(R.id.submit).performClick();
        // Both conditions must hold: the server has slot 302 at status 2, and the alert now shown
        // is the result, not the progress dialog shown while the request runs.
        until(() -> slotStatus(302) == 2 && latestDialog() != null && !(latestDialog() instanceof ProgressDialog));
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on in the main loop's next turn
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the result clears the lock, starts MainActivity and finishes the confirmation
        // screen.
        assertFalse(new AppPreferences(activity).getAgendaConfirmationLock());
        assertNotNull(Started.activity(MainActivity.class, 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDriverAddsEditsAndDeletesSlotsInTheAgenda() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        // Opens the custom agenda as the drawer item does, then idles so the fragment transaction
        // commits before content_frame is read.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_custom_agenda));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof CustomAgendaFragment);
        CustomAgendaFragment agenda = (CustomAgendaFragment) shown;
        until(() -> agenda.mSlots != null && agenda.mSlots.size() == 3);
        // Both the fragment's slots and the adapter's count are 3 before any change.
        assertEquals(3, agenda.mAdapter.getCount());

        // add: the day after tomorrow gets a slot after its last one, from 19:00 to 01:00
        View dayAfterTomorrow = agenda.mAdapter.getView(2, null, agenda.listView);
        ((DayViewHolder<?, ?>) dayAfterTomorrow.getTag()).clickOnAddSlot();
        // Next, then save on the slot dialog, then the confirming alert's positive button, in that
        // order, send the new slot to the server.
        agenda.slotDialog.findViewById(R.id.next).performClick();
        agenda.slotDialog.findViewById(R.id.save).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server's list grows from 3 to 4, and the new slot is the last one, at index 3.
        until(() -> ServerState.slots(11).size() == 4);
        JsonObject added = ServerState.slots(11).get(3);
        // The start string is the assertion's message, so a failure shows what the server stored.
        assertTrue(added.get("start").getAsString(), added.get("start").getAsString().contains("T19:00"));
        // The fragment reloads too, so its own list also reaches 4.
        until(() -> agenda.mSlots.size() == 4);

        // edit: it starts at 20:00 instead
        until(() -> agenda.mSelectedSlot == null);
        // The added slot is the second child in day 2's container, after the day's existing slot.
        slotView(agenda, 2, 1).performClick();
        assertEquals(added.get("id").getAsInt(), agenda.mSelectedSlot.id);
        ((CustomTimePicker) agenda.slotDialog.findViewById(R.id.editSlotTimePicker)).setTime(20, 0);
        agenda.slotDialog.findViewById(R.id.next).performClick();
        agenda.slotDialog.findViewById(R.id.save).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The edited slot stays at index 3 on the server, and only its start changes.
        until(() -> ServerState.slots(11).get(3).get("start").getAsString().contains("T20:00"));

        // delete it
        until(() -> agenda.mSelectedSlot == null);
        slotView(agenda, 2, 1).performClick();
        agenda.slotDialog.findViewById(R.id.delete).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting brings the server back to 3 slots, then the fragment follows.
        until(() -> ServerState.slots(11).size() == 3);
        until(() -> agenda.mSlots.size() == 3);
    }

    @Test
    public void anEndMovedBackOntoTheBeginsDayStaysInTheBeginsMonth() {
        // A slot starting at 22:00 whose end, 02:00, falls on the first day of the following
        // month.
        CASlot slot = new CASlot();
        slot.date = "2026-01-31";
        slot.start = "2026-01-31 22:00:00";
        slot.end = "2026-02-01 02:00:00";
        slot.setupFields();
        // Moving the end to 23:00, still after the 22:00 start, puts it on the start's own date
        // and month rather than on the next month's first day.
        slot.setEnd(23, 0);
        assertEquals("2026-01-31 23:00:00", slot.end);
    }
}
