/*
 * Runs a finished ride, request 503, through the three ways of paying in the car, checking each
 * against the stub server's record of the request. waitAtTheDropOff moves the ride's jobs forward
 * through the driver API. pay reopens the send screen from the same request detail each time it is
 * called. card chooses the payment page and fills or empties the number in its dialog. The test
 * calls them in order, and each stage needs the server state the stage before it left.
 */
package com.evladex.driver.views.fragments;

import static com.evladex.driver.views.activities.SendActionActivityTest.server;
import static com.evladex.driver.views.activities.SendActionActivityTest.shown;
import static com.evladex.driver.views.activities.SendActionActivityTest.storedState;
import static com.evladex.driver.views.activities.SendActionActivityTest.waitForState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.daimajia.swipe.SwipeLayout;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.RequestDetailActivity;
import com.evladex.driver.views.activities.RequestDetailActivityTest;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.activities.SendActionActivityTest;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying a finished ride whose payment is due in the car: a payment link sent by SMS, the payment page opened here,
 * then cash.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    /** The pay action from the request's footer, up to the choice of payment. */
    static PaymentFragment pay(RequestDetailActivity detail) throws Exception {
        // The layout is closed without animation before it is opened, so opening is always a
        // change from closed, even when an earlier call left it open.
        SwipeLayout swipe = detail.findViewById(R.id.actionSwipeLayout);
        swipe.close(false);
        swipe.open(false);
        SendActionActivity send = SendActionActivityTest.sending(detail);
        return shown(send, PaymentFragment.class);
    }

    /**
     * An empty phone sends no link, and the payment page opens in a browser instead (as the test's
     * second stage shows). The field must hold the prefilled number before it is replaced.
     */
    static void card(PaymentFragment payment, String phone) throws Exception {
        payment.getView().findViewById(R.id.hppPayment).performClick();
        // Idling commits the child dialog fragment; without it findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle();
        WebPaymentFragment number = (WebPaymentFragment) payment.getChildFragmentManager().findFragmentByTag(WebPaymentFragment.TAG);
        EditText field = number.getDialog().findViewById(R.id.change_num_edt);
        assertEquals("+33600000503", field.getText().toString());
        field.setText(phone);
        number.getDialog().findViewById(R.id.change_num_send).performClick();
    }

    /** Request 503 (the customer picked up) taken through the API to the driver waiting at the drop-off; returns the API. */
    public static DriverApi waitAtTheDropOff(MainActivity main) throws Exception {
        PreferenceService preferences = new PreferenceService(main);
        // The client reads the server address from the driver.api.url system property.
        DriverApi api = new ApiBuilder(System.getProperty("driver.api.url"), preferences).buildClient().create(DriverApi.class);
        long me = preferences.getDriverId();
        // The calls are made in order: the first job is marked done, then the second goes to
        // way_to and then wait. Any refused call fails the test here.
        assertTrue(api.actionToJob(me, 5031, "done", DateTime.now(), null, "false", null).execute().isSuccessful());
        assertTrue(api.actionToJob(me, 5032, "way_to", DateTime.now(), null, null, null).execute().isSuccessful());
        assertTrue(api.actionToJob(me, 5032, "wait", DateTime.now(), null, null, null).execute().isSuccessful());
        return api;
    }

    @Test
    public void linkBySmsPageHereThenCash() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        // 503 driven to its end; the customer pays in the car
        DriverApi api = waitAtTheDropOff(main);
        long me = new PreferenceService(main).getDriverId();
        // The price is updated before the second job is marked done.
        assertTrue(api.updatePriceRequest(me, 503, new UpdatePriceDto(3550)).execute().isSuccessful());
        assertTrue(api.actionToJob(me, 5032, "done", DateTime.now(), null, null, null).execute().isSuccessful());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The constant comes first in equals, so a null stored state counts as not yet done.
        HomeFragmentTest.refreshUntil(home, () -> "job_N_done".equals(storedState(503)));
        RequestDetailActivity detail = RequestDetailActivityTest.openFromList(main, 503);

        card(pay(detail), "+33 6 11 22 33 44");
        // The link is written by a network call, so the test polls for it rather than asserting at
        // once.
        assertTrue(Wait.until(() -> server(503).has("payment_links")));
        JsonObject link = server(503).getAsJsonArray("payment_links").get(0).getAsJsonObject();
        // The server keeps the number as it was typed, spaces included.
        assertEquals("+33 6 11 22 33 44", link.get("phone_number").getAsString());

        // no number: the payment page opens here, and coming back from it closes the send screen
        PaymentFragment payment = pay(detail);
        card(payment, "");
        Activity send = payment.getActivity();
        // The page is started for a result, with the server's payment_page_url as its data.
        Intent browser = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server(503).get("payment_page_url").getAsString(), browser.getDataString());
        // A cancelled result still finishes the send screen.
        shadowOf(send).receiveResult(browser, Activity.RESULT_CANCELED, null);
        assertTrue(send.isFinishing());

        payment = pay(detail);
        payment.getView().findViewById(R.id.cashPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ComfirmationDialog confirm = (ComfirmationDialog) payment.getChildFragmentManager().findFragmentByTag(ComfirmationDialog.TAG);
        // The activity is read before the confirm click, because getActivity returns null once the
        // fragment is detached.
        Activity paying = payment.getActivity();
        confirm.getView().findViewById(R.id.comfirm).performClick();
        waitForState(503, "done");
        // The cash choice reaches the server: the state becomes done and paid_by becomes cash.
        assertEquals("cash", server(503).get("paid_by").getAsString());
        // the app has the server's answer
        assertTrue(Wait.until(paying::isFinishing));
    }
}
