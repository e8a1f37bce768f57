package com.evladex.driver.views.activities;

import static com.evladex.driver.views.activities.SendActionActivityTest.server;
import static com.evladex.driver.views.activities.SendActionActivityTest.shown;
import static com.evladex.driver.views.activities.SendActionActivityTest.storedState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.action.OtherAction;
import com.evladex.driver.views.fragments.AddCommentFragment;
import com.evladex.driver.views.fragments.AutocompleteAddressFragment;
import com.evladex.driver.views.fragments.EditRequestFragment;
import com.evladex.driver.views.fragments.EditValueDialog;
import com.evladex.driver.views.fragments.HistoryFragment;
import com.evladex.driver.views.fragments.LegalInfoFragment;
import com.evladex.driver.views.fragments.QuotationConfirmationDialog;
import com.evladex.testing.Wait;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The other actions on a request: a comment, the legal information and the invoice of a past ride (opened from the
 * history), the ride's stops edited and the new quote confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class SendOtherActionActivityTest {

    static SendOtherActionActivity other(long requestId, OtherAction action) {
        Intent intent = SendOtherActionActivity.addExtra(new Intent(RuntimeEnvironment.getApplication(), SendOtherActionActivity.class),
                0, requestId, action);
        return Robolectric.buildActivity(SendOtherActionActivity.class, intent).setup().get();
    }

    static AlertDialog latestDialog() throws Exception {
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks the first place the autocomplete finds for the text. */
    static void pickPlace(AutocompleteAddressFragment search, String text) throws Exception {
        AutoCompleteTextView field = search.getView().findViewById(R.id.autocomplete_textview);
        field.setText(text);
        assertTrue(Wait.until(() -> field.getAdapter().getCount() > 0));
        ListView dropDown = new ListView(search.getContext());
        dropDown.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    @Test
    public void commentThenLegalInformationAndInvoiceOfAPastRide() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        SendOtherActionActivity comment = other(502, OtherAction.ADD_COMMENT);
        AddCommentFragment dialog = shown(comment, AddCommentFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.comment)).setText("Customer asked for a child seat");
        dialog.getView().findViewById(R.id.submit).performClick();
        assertTrue(Wait.until(() -> comment.isFinishing()));
        assertEquals("Customer asked for a child seat",
                server(502).getAsJsonArray("messages").get(0).getAsJsonObject().get("text").getAsString());

        // yesterday's ride, from the history
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_history));
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView past = history.getView().findViewById(R.id.pastJobs);
        assertTrue(Wait.until(() -> past.getAdapter().getItemCount() > 0));
        past.measure(0, 0);
        past.layout(0, 0, 1080, 1920);
        past.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.foregroundLayout).performClick();
        RequestDetailActivity detail = Robolectric.buildActivity(RequestDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.buttonActions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = detail.findViewById(R.id.actionsView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("Informations légales", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionName)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionCard).performClick();
        SendOtherActionActivity legal = Robolectric.buildActivity(SendOtherActionActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        LegalInfoFragment info = shown(legal, LegalInfoFragment.class);
        assertEquals("Marie Garnier", ((TextView) info.getView().findViewById(R.id.client_name)).getText().toString());
        assertEquals("RC-505", ((TextView) info.getView().findViewById(R.id.request_id)).getText().toString());

        // the invoice, to another address than the customer's
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actionCard).performClick();
        SendOtherActionActivity invoice = Robolectric.buildActivity(SendOtherActionActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditValueDialog email = shown(invoice, EditValueDialog.class);
        ((EditText) email.getDialog().findViewById(R.id.change_num_edt)).setText("accounts@garnier.example");
        email.getDialog().findViewById(R.id.change_num_send).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Wait.until(() -> invoice.isFinishing()));
        assertEquals("accounts@garnier.example", server(505).getAsJsonArray("invoices_sent_to").get(0).getAsString());
    }

    @Test
    public void editRideSendsTheNewDropOffAndConfirmsItsQuote() throws Exception {
        MainActivityTest.logInAndOpenMain();
        // the hub's activity update stores the driver's requests
        assertTrue(Wait.until(() -> storedState(502) != null));
        SendOtherActionActivity activity = other(502, OtherAction.EDIT_RIDE);
        EditRequestFragment editor = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditRequestFragment) {
                editor = (EditRequestFragment) fragment;
            }
        }
        assertNotNull(editor);
        RecyclerView stops = editor.getView().findViewById(R.id.stops_recyclerview);
        stops.measure(0, 0);
        stops.layout(0, 0, 1080, 1920);
        assertEquals(1, stops.getAdapter().getItemCount());
        // the drop-off goes to Gare de Lyon instead of the opera
        stops.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickPlace((AutocompleteAddressFragment) editor.getChildFragmentManager().findFragmentByTag(AutocompleteAddressFragment.TAG), "gare de lyon");
        assertTrue(Wait.until(() -> ((TextView) stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_edittext))
                .getText().toString().startsWith("Gare de Lyon")));
        editor.getView().findViewById(R.id.validate_button).performClick();
        EditRequestFragment shownEditor = editor;
        assertTrue(Wait.until(() -> shownEditor.getChildFragmentManager().findFragmentByTag(QuotationConfirmationDialog.TAG) != null));
        QuotationConfirmationDialog quote = (QuotationConfirmationDialog) editor.getChildFragmentManager().findFragmentByTag(QuotationConfirmationDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) quote.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> activity.isFinishing()));
        // the booking goes on under a new id, which the app follows
        Request[] changed = new Request[1];
        assertTrue(Wait.until(() -> (changed[0] = Realm.getDefaultInstance().where(Request.class)
                .equalTo("reservationCode", "RC-502").findFirst()) != null && changed[0].getId() != 502));
        JsonObject onServer = server(changed[0].getId());
        assertEquals(502, onServer.get("replaces").getAsLong());
        assertEquals("Gare de Lyon, Place Louis-Armand, 75012 Paris", onServer.getAsJsonArray("jobs").get(1).getAsJsonObject()
                .getAsJsonObject("address").get("name").getAsString());
    }
}
