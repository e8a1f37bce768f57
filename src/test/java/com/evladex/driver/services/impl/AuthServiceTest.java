/*
 * Runs AuthService against a local HTTP server that mimics the auth endpoint. One test checks how
 * getLoginStatus derives a status from the JWT and user token held in PreferenceService. The other
 * checks that logIn renews credentials with the stored user token. The server is started before
 * each test and stopped after it.
 */
package com.evladex.driver.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.AuthApi;
import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.data.models.LoginStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthServiceTest {

    private HttpServer server;
    private PreferenceService preferences;
    private AuthService authService;

    /**
     * A token with a fixed first segment, id and exp claims in the middle, and a placeholder
     * signature.
     */
    private static String jwt(long driverId, long expiration) {
        String claims = "{\"id\":" + driverId + ",\"exp\":" + expiration + "}";
        return "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
    }

    @Before
    public void setUp() throws Exception {
        // The auth endpoint renews the JWT only for the user token "token-1", sent as the app sends it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/driver/auth", exchange -> {
            boolean known = "token-1".equals(exchange.getRequestHeaders().getFirst("X-User-Token"));
            // A known token answers 200 with a JWT for driver 7 and the new user token "token-2".
            // Any other token gets 401 with an empty object.
            byte[] body = (known ? "{\"success\":true,\"jwt\":\"" + jwt(7, 4102444800L) + "\",\"user_token\":\"token-2\"}" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        preferences = new PreferenceService(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The API client and AuthService share the same PreferenceService, so tokens stored by the
        // tests reach the request headers.
        authService = new AuthService(preferences, new ApiBuilder(url, preferences).buildClient().create(AuthApi.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void loginStatusFollowsTheStoredTokens() {
        // With no tokens stored, the status is DISCONNECTED.
        assertEquals(LoginStatus.DISCONNECTED, authService.getLoginStatus());

        preferences.setLoggedIn(true);
        preferences.setJwt(jwt(7, 4102444800L));
        // Logged in with a JWT whose expiry is still accepted gives LOGGED_IN.
        assertEquals(LoginStatus.LOGGED_IN, authService.getLoginStatus());

        // An expired JWT is dropped; the user token can still renew it.
        preferences.setJwt(jwt(7, 1000000000L));
        preferences.setUserToken("token-1");
        assertEquals(LoginStatus.RENEW_JWT, authService.getLoginStatus());
        // The status check itself removes the expired JWT from preferences.
        assertNull(preferences.getJwt());

        preferences.setUserToken(null);
        // With neither a valid JWT nor a user token there is nothing to renew from.
        assertEquals(LoginStatus.DISCONNECTED, authService.getLoginStatus());
    }

    @Test
    public void renewsTheJwtWithTheStoredUserToken() {
        preferences.setUserToken("token-1");
        // logIn returns the parsed response directly, so no waiting is needed.
        AuthResponse renewed = authService.logIn();
        assertTrue(renewed.isSuccess());
        assertEquals(jwt(7, 4102444800L), renewed.getJwt());
        assertEquals("token-2", renewed.getUserToken());

        // A refused token gives a failed response, never null.
        preferences.setUserToken("stale");
        // The 401 answer must still give a response object whose success flag is false.
        assertFalse(authService.logIn().isSuccess());
    }
}
