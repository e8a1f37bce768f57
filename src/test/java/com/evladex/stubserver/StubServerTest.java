/*
 * Each test resets the shared stub server's backend, then builds a PreferenceService and an
 * AuthService on the Robolectric application, with Retrofit clients made from URLs held in system
 * properties. Login is checked twice: once as a raw call, and once through the callback path,
 * whose answer arrives on the main looper. The JWT's reach is then probed on two driver ids. The
 * action test logs in synchronously and stores the JWT before building the driver client. It then
 * moves requests 501, 502 and 503 through accept, a forced start and a delay-fee confirmation.
 */
package com.evladex.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.AuthApi;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ActionDto;
import com.evladex.driver.api.dto.AuthBody;
import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.api.dto.DriverActivity;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.ErrorResponseDto;
import com.evladex.driver.api.dto.RequestDto;
import com.evladex.driver.callbacks.LogInCallback;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.ActionType;
import com.evladex.driver.data.models.ErrorKey;
import com.evladex.driver.data.models.JobState;
import com.evladex.driver.data.models.LogInError;
import com.evladex.driver.data.models.LoginStatus;
import com.evladex.driver.services.impl.AuthService;
import com.evladex.driver.services.impl.PreferenceService;

import org.joda.time.DateTime;
import com.evladex.testing.MainLooper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * The stub server's rules, through the app's own clients (ApiBuilder, as ApiModule builds them) on the URLs the
 * settings give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {

    /**
     * Logging in with this email is expected to leave driver id 11 in the preferences, and the
     * profile and action calls below use that id.
     */
    private static final String EMAIL = "lea.martin@rivercab.example";

    private PreferenceService preferences;
    private AuthService authService;

    @Before
    public void setUp() throws Exception {
        // Actions change the backend's requests, so putting the seed back before each test makes
        // every test start from the same states, whatever order they run in.
        StubServer.shared().backend().reset();
        preferences = new PreferenceService(RuntimeEnvironment.getApplication());
        authService = new AuthService(preferences, api("driver.auth.url", AuthApi.class));
    }

    private <T> T api(String setting, Class<T> type) {
        // The builder gets this test's preferences object, the same one setJwt writes to before
        // the driver client is built.
        return new ApiBuilder(System.getProperty(setting), preferences).buildClient().create(type);
    }

    private static RequestDto request(DriverActivity activity, long id) {
        for (RequestDto request : activity.getRequests()) {
            if (request.getId() == id) {
                return request;
            }
        }
        // A missing id fails the test with that id named, instead of a NullPointerException
        // further on.
        throw new AssertionError("no request " + id);
    }

    @Test
    public void logInChecksThePasswordAndTheJwtOpensOnlyTheDriversOwnData() throws Exception {
        // This password differs from the accepted one only in the case of its first letter, so the
        // refusal shows the server compares passwords case-sensitively.
        Response<AuthResponse> refused = api("driver.auth.url", AuthApi.class).authenticate(new AuthBody(EMAIL, "taxi-2026")).execute();
        // 401 is what AuthenticateCallback turns into LogInError.UNAUTHORIZED
        assertEquals(401, refused.code());
        assertEquals("Wrong email or password", ErrorResponseDto.getFromResponse(refused).getMessage());

        // The callback runs on the main thread, so the latch and the one-slot array carry its
        // outcome back to the test thread.
        CountDownLatch answered = new CountDownLatch(1);
        LogInError[] error = {null};
        authService.logIn(EMAIL, "Taxi-2026", new LogInCallback() {
            @Override
            public void onSuccess() {
                answered.countDown();
            }

            @Override
            public void onError(LogInError e) {
                error[0] = e;
                answered.countDown();
            }
        });
        // If the main looper were not run, the Retrofit callback would never be delivered and the
        // wait would end false after 10 seconds.
        assertTrue(MainLooper.await(answered, 10));
        assertEquals(null, error[0]);
        assertEquals(11, preferences.getDriverId());
        assertEquals(LoginStatus.LOGGED_IN, authService.getLoginStatus());

        DriverApi driverApi = api("driver.api.url", DriverApi.class);
        assertEquals("Léa", driverApi.getProfile(11).execute().body().first_name);
        // The same JWT asked for id 12 gets 403 rather than a profile: the token opens only its
        // own driver's data.
        assertEquals(403, driverApi.getProfile(12).execute().code());
    }

    @Test
    public void actionsMoveRequestsOnUnderTheServersRules() throws Exception {
        // This synchronous logIn overload returns the answer directly, and its JWT must be in the
        // preferences before the client below is built.
        preferences.setJwt(authService.logIn(EMAIL, "Taxi-2026").getJwt());
        DriverApi api = api("driver.api.url", DriverApi.class);

        // Each action returns the driver's whole activity, so the request is looked up by id in
        // it; after an accept, the first offered action is job-level WAY_TO.
        DriverActivity activity = api.actionToRequest(11, 501, ActionName.ACCEPT.getQueryName(), DateTime.now(), null).execute().body();
        assertEquals("accepted", request(activity, 501).getState());
        ActionDto next = request(activity, 501).getJobs().get(0).getAvailableActions().get(0);
        assertEquals(ActionName.WAY_TO, next.getName());
        assertEquals(ActionType.JOB, next.getActionType());

        // request 503 is under way: starting 502 needs the driver's force
        Response<DriverActivity> refused = api.actionToJob(11, 5021, "way_to", DateTime.now(), null, null, null).execute();
        assertEquals(ErrorKey.CHANGE_REQUEST_STATUS, ErrorResponseDto.getFromResponse(refused).getKey());
        // The same call with the last argument set to "true" forces the start, and job 5021 of
        // request 502 moves to WAY_TO.
        activity = api.actionToJob(11, 5021, "way_to", DateTime.now(), null, null, "true").execute().body();
        assertEquals("job_1_way_to", request(activity, 502).getState());
        assertEquals(JobState.WAY_TO, request(activity, 502).getJobs().get(0).getState());

        // 503's customer came 3 minutes past the free delay: the driver is asked about the fee first
        Response<DriverActivity> asked = api.actionToJob(11, 5031, "done", DateTime.now(), null, null, null).execute();
        ErrorDto fee = ErrorResponseDto.getFromResponse(asked);
        assertEquals(ErrorKey.CONFIRM_DELAY_FEE, fee.getKey());
        assertEquals(Integer.valueOf(150), fee.getInfo().getDelayFee());
        // The argument before last, set to "true", confirms the 150 fee; the price string is
        // checked after that confirmation.
        activity = api.actionToJob(11, 5031, "done", DateTime.now(), null, "true", null).execute().body();
        assertEquals("job_1_done", request(activity, 503).getState());
        assertEquals("33.50 €", request(activity, 503).getCustomerPriceString());
    }
}
