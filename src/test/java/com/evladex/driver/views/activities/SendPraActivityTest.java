/*
 * End-to-end Robolectric tests of SendPraActivity that drive the screens as the driver would and
 * then read what the server stored through SendActionActivityTest.server. pra opens the activity
 * straight for a request and an action, with setup() taking it to resumed so its fragment is
 * shown. type fills and submits EditPriceFragment. job looks up one job of a stored request by its
 * id. Several tests start from MainActivityTest.logInAndOpenMain so a session exists before any
 * request is sent.
 */
package com.evladex.driver.views.activities;

import static com.evladex.driver.views.activities.SendActionActivityTest.server;
import static com.evladex.driver.views.activities.SendActionActivityTest.shown;
import static com.evladex.driver.views.activities.SendActionActivityTest.waitForState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.api.dto.PollStatusResponseDto;
import com.evladex.driver.views.fragments.ActionConfirmationFragment;
import com.evladex.driver.views.fragments.AddSignatureFragment;
import com.evladex.driver.views.fragments.AutocompleteAddressFragment;
import com.evladex.driver.views.fragments.EditAddressFragment;
import com.evladex.driver.views.fragments.EditPriceFragment;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.HomeFragmentTest;
import com.evladex.driver.views.fragments.PaymentFragmentTest;
import com.evladex.driver.views.fragments.PhotoPreviewFragment;
import com.evladex.driver.views.fragments.QuotationConfirmationDialog;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What must be done before a job is done, as the driver does it: a picture of the packages, the customer's signature,
 * the price or the cluster's price, a new drop-off picked through the autocomplete and its quote confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPraActivityTest {

    static SendPraActivity pra(long requestId, PreRequisiteAction action) {
        Intent intent = SendPraActivity.addExtra(new Intent(RuntimeEnvironment.getApplication(), SendPraActivity.class), 0, requestId, action);
        return Robolectric.buildActivity(SendPraActivity.class, intent).setup().get();
    }

    /**
     * The price goes in as text; the activity turns it into cents.
     */
    static void type(SendPraActivity pra, String price) throws Exception {
        EditPriceFragment edit = shown(pra, EditPriceFragment.class);
        ((EditText) edit.getView().findViewById(R.id.price)).setText(price);
        edit.getView().findViewById(R.id.submit).performClick();
    }

    static JsonObject job(JsonObject request, long jobId) {
        for (var job : request.getAsJsonArray("jobs")) {
            if (job.getAsJsonObject().get("job_id").getAsLong() == jobId) {
                return job.getAsJsonObject();
            }
        }
        // Fails with the missing id instead of a null deep in the assertion.
        throw new AssertionError("no job " + jobId);
    }

    @Test
    public void pictureFromTheActionsThenSignature() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The camera permission is granted and a camera activity registered with the image-capture
        // filter, so the capture intent resolves to an activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        MainActivity main = MainActivityTest.logInAndOpenMain();
        RequestDetailActivity detail = RequestDetailActivityTest.openFromList(main, 504);
        detail.findViewById(R.id.buttonActions).performClick();
        Wait.until(() -> true);
        RecyclerView grid = detail.findViewById(R.id.actionsView);
        // Without a measure and layout the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // the third entry: the picture the pick-up needs
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.actionCard).performClick();
        // The action card starts SendPraActivity for a result; its intent is reused to build that
        // activity.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        SendPraActivity pra = Robolectric.buildActivity(SendPraActivity.class, intent).setup().get();
        // The picture action starts the camera as soon as the activity is set up.
        Intent capture = shadowOf(pra).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A small bitmap in the "data" extra is the thumbnail form of an image-capture result.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        shadowOf(pra).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shown(pra, PhotoPreviewFragment.class).getView().findViewById(R.id.submit).performClick();
        assertTrue(Wait.until(() -> pra.isFinishing()));
        // Job 5041 of request 504 is the one the picture belongs to.
        assertEquals("done", job(server(504), 5041).get("photo").getAsString());

        // the drop-off's signature, drawn on the pad
        SendPraActivity sign = pra(504, PreRequisiteAction.SIGNATURE);
        AddSignatureFragment pad = shown(sign, AddSignatureFragment.class);
        ViewGroup area = pad.getView().findViewById(R.id.signature);
        // An exact 600 by 300 layout, so the touch points below fall inside the pad.
        area.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        area.layout(0, 0, 600, 300);
        View touch = area.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // One stroke: down, move and up sharing a down time, 20 ms apart.
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 120, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 100, 0));
        pad.getView().findViewById(R.id.submit).performClick();
        assertTrue(Wait.until(() -> sign.isFinishing()));
        // Job 5043 of request 504 takes the signature.
        assertEquals("done", job(server(504), 5043).get("signature").getAsString());
    }

    @Test
    public void priceAskedBeforeTheDropOffIsDoneThenClusterPrice() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        // 503: the customer picked up, the driver at the drop-off
        PaymentFragmentTest.waitAtTheDropOff(main);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Refreshes until request 503 is stored in the job_N_wait state.
        HomeFragmentTest.refreshUntil(home, () -> "job_N_wait".equals(SendActionActivityTest.storedState(503)));

        RequestDetailActivity detail = RequestDetailActivityTest.openFromList(main, 503);
        ((SwipeLayout) detail.findViewById(R.id.actionSwipeLayout)).open(false);
        // Opening the swipe layout exposes the send action; sending asks for the price first
        // through a SendPraActivity.
        SendActionActivity send = SendActionActivityTest.sending(detail);
        Intent praIntent = shadowOf(send).getNextStartedActivityForResult().intent;
        SendPraActivity pra = Robolectric.buildActivity(SendPraActivity.class, praIntent).setup().get();
        type(pra, "35.50");
        assertTrue(Wait.until(() -> pra.isFinishing()));
        // 35.50 is stored as 3550 cents.
        assertEquals(3550, server(503).get("price_cents").getAsInt());
        // back from the price: the drop-off is done
        shadowOf(send).receiveResult(praIntent, shadowOf(pra).getResultCode(), shadowOf(pra).getResultIntent());
        // With the price given, the confirmation is shown and confirming moves request 503 to
        // job_N_done.
        shown(send, ActionConfirmationFragment.class).getView().findViewById(R.id.confirm).performClick();
        waitForState(503, "job_N_done");

        SendPraActivity cluster = pra(503, PreRequisiteAction.SET_UP_CLUSTER_PRICE);
        type(cluster, "40");
        assertTrue(Wait.until(() -> cluster.isFinishing()));
        // A whole price, 40, is stored as 4000 cents.
        assertEquals(4000, server(503).get("price_cents").getAsInt());
        // a price in cents that a double doesn't hold exactly (19.99 * 100 is 1998.999...)
        SendPraActivity again = pra(503, PreRequisiteAction.SET_UP_CLUSTER_PRICE);
        type(again, "19.99");
        assertTrue(Wait.until(() -> again.isFinishing()));
        assertEquals(1999, server(503).get("price_cents").getAsInt());
    }

    @Test
    public void dropOffPickedThroughTheAutocompleteAndItsQuoteConfirmed() throws Exception {
        MainActivityTest.logInAndOpenMain();
        SendPraActivity pra = pra(503, PreRequisiteAction.SET_UP_ADDRESS);
        EditAddressFragment edit = shown(pra, EditAddressFragment.class);
        edit.getView().findViewById(R.id.textview_address).performClick();
        // Tapping the address field opens the autocomplete dialog over the edit form.
        AutocompleteAddressFragment search = shown(pra, AutocompleteAddressFragment.class);
        AutoCompleteTextView field = search.getView().findViewById(R.id.autocomplete_textview);
        field.setText("orly");
        // Waits for the server's suggestions to fill the adapter.
        assertTrue(Wait.until(() -> field.getAdapter().getCount() > 0));
        // The drop-down is never shown here, so a ListView wrapping the same adapter stands in as
        // the parent from which the dialog's listener reads the item.
        ListView dropDown = new ListView(pra);
        dropDown.setAdapter(field.getAdapter());
        // Picking the first suggestion fetches its place; the validate button is enabled only once
        // the address is back in the form.
        field.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        assertTrue(Wait.until(() -> edit.getView().findViewById(R.id.validate_button).isEnabled()));
        edit.getView().findViewById(R.id.validate_button).performClick();

        QuotationConfirmationDialog quote = shown(pra, QuotationConfirmationDialog.class);
        ((AlertDialog) quote.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> pra.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(pra).getResultCode());
        // The result carries the id of a new request, which replaces 503.
        long id = shadowOf(pra).getResultIntent().getLongExtra("EXTRA_REQUEST_ID", 0);
        JsonObject changed = server(id);
        assertEquals(503, changed.get("replaces").getAsLong());
        // The second job of the new request is the drop-off.
        JsonObject dropOff = changed.getAsJsonArray("jobs").get(1).getAsJsonObject().getAsJsonObject("address");
        assertEquals("Aéroport d'Orly, Terminal 1, 94390 Orly", dropOff.get("name").getAsString());
        // Waits until a state is stored for the new request.
        assertTrue(Wait.until(() -> SendActionActivityTest.storedState(id) != null));
    }

    @Test
    public void aQuoteRefusedWithNoReasonEndsAsAFailure() throws Exception {
        MainActivityTest.logInAndOpenMain();
        SendPraActivity pra = pra(503, PreRequisiteAction.SET_UP_ADDRESS);
        boolean[] cancelled = new boolean[1];
        // The dialog is shown directly with a listener that only records onCancel.
        QuotationConfirmationDialog.newInstance(503, "40.00").attachListener(new QuotationConfirmationDialog.OnDialogListener() {
            @Override
            public void onSuccessful(long requestId) {
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        }).show(pra.getSupportFragmentManager(), QuotationConfirmationDialog.TAG);
        QuotationConfirmationDialog quote = shown(pra, QuotationConfirmationDialog.class);
        // the status poll's answer: refused, with no reason given
        quote.onActionSent(new PollStatusResponseDto("refused", null), false);
        // A refusal ends in onCancel.
        assertTrue(Wait.until(() -> cancelled[0]));
        // With no reason given, the generic failure text is shown.
        assertEquals(pra.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    }
}
