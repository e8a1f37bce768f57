/*
 * Tests ApiHelper.enqueueWithRetry, which sends a Retrofit call again when it fails without a
 * response. Each call goes through an OkHttp interceptor that throws IOException for a set number
 * of attempts and then returns a locally built response with a chosen code. The attempts counter
 * is shared by the interceptor and send. Send resets the counter, enqueues the call with a
 * callback that puts the outcome in a queue, and waits for it through MainLooper.poll.
 */
package com.evladex.chauffeur.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evladex.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHelperTest {

    interface Api {
        @GET("ping")
        Call<Void> ping();
    }

    /**
     * Counts every pass through the interceptor of whichever call was built last. Send resets it,
     * so after each send it holds that send's attempts.
     */
    private final AtomicInteger attempts = new AtomicInteger();

    /** A call whose first attempts find no network, then the server answers with code. */
    private Call<Void> call(final int failures, final int code) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // With failures set to 2, attempts 1 and 2 throw and attempt 3 gets the response.
            if (attempts.incrementAndGet() <= failures) {
                throw new IOException("no network");
            }
            // The interceptor returns this response without calling chain.proceed, so no request
            // leaves the test. An empty message and body are enough for Retrofit to build a
            // Response.
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("").body(ResponseBody.create(null, "")).build();
        }).build();
        // The base URL is never contacted, because the interceptor answers every request.
        return new Retrofit.Builder().baseUrl("http://api.test/").client(client).build().create(Api.class).ping();
    }

    /** The outcome that reaches the callback: a Response or a Throwable. */
    private Object send(Call<Void> call, int retries) throws InterruptedException {
        attempts.set(0);
        final BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(2);
        ApiHelper.enqueueWithRetry(call, retries, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Either branch puts its outcome in the queue, so the test reads one object and
                // checks its type to tell success from failure.
                outcome.add(response);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                outcome.add(t);
            }
        });
        return MainLooper.poll(outcome, 10);
    }

    @Test
    public void resendsOnlyCallsThatGotNoResponse() throws Exception {
        // Two failures and then success on the third attempt, which is within the first send plus
        // 3 retries.
        assertEquals(200, ((Response<?>) send(call(2, 200), 3)).code());
        assertEquals(3, attempts.get());

        // Nine failures against 3 retries gives 4 attempts (the first plus 3 retries), and the
        // last IOException reaches onFailure.
        assertTrue(send(call(9, 200), 3) instanceof IOException);
        assertEquals(4, attempts.get());

        // an error code is an answer: not sent again
        assertEquals(500, ((Response<?>) send(call(0, 500), 3)).code());
        assertEquals(1, attempts.get());
    }

    @Test
    public void zeroRetriesSendsOnce() throws Exception {
        // With 0 retries the single failure goes straight to onFailure after one attempt.
        assertTrue(send(call(1, 200), 0) instanceof IOException);
        assertEquals(1, attempts.get());
    }
}
