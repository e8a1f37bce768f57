/*
 * Feeds failed responses and one failed call straight into BaseMethod's handlers, and checks which
 * failure object reaches the listener. The anonymous subclass has an empty execute, so no request
 * is ever sent. Its listener stores each failure in the field the assertions read.
 */
package com.evladex.chauffeur.network.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.responses.WebApiFailureWithContent;
import com.evladex.chauffeur.network.responses.WebApiNoInternet;
import com.evladex.chauffeur.network.responses.WebApiNotLoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Failures reach the listener as the kinds the app tells apart: LongPollingService polls again at
 * once when the driver is no longer logged in, and waits otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMethodTest {

    /**
     * Starts as a non-null marker, so the last check can tell a null failure apart from the
     * listener never being called.
     */
    private Object failure = "none";

    private final BaseMethod method = new BaseMethod(RuntimeEnvironment.getApplication(), new RequestResponseListener() {
        @Override
        public void onResponseSuccessfull(Object response, Object... additionalObjects) {
        }

        @Override
        public void onResponseFailed(Object response) {
            failure = response;
        }
    }) {
        @Override
        public void execute(boolean force) {
        }
    };

    /**
     * Builds a Retrofit error response whose body is JSON text, for the handler to parse.
     */
    private static Response<Void> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void failuresAreToldApart() {
        // A 401 maps to the not-logged-in kind, whatever the body holds.
        method.handleFailedResponse(error(401, "{}"));
        assertTrue(failure instanceof WebApiNotLoggedIn);

        // A 422 whose error object is marked presentable and has a title and message. The listener
        // gets a failure that carries the HTTP code and the message text.
        method.handleFailedResponse(error(422, "{\"error\":{\"presentable\":true,\"title\":\"Slot\",\"message\":\"The slot overlaps\"}}"));
        assertEquals(422, ((WebApiFailureWithContent) failure).httpCode);
        assertEquals("The slot overlaps", ((WebApiFailureWithContent) failure).getMessage());

        // A socket timeout is reported as no internet.
        method.handleOnFailedCall(new SocketTimeoutException());
        assertTrue(failure instanceof WebApiNoInternet);

        // no request was made (no driver): nothing to tell
        method.handleFailedResponse(null);
        assertNull(failure);
    }
}
