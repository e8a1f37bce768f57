/*
 * Builds JWT-shaped strings and checks that JwtUtils.getInfo reads the driver id and expiry from
 * the middle segment, and that it returns null for strings that do not have three segments.
 */
package com.evladex.driver.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import com.evladex.driver.api.dto.JwtInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JwtUtilsTest {

    /**
     * Encodes one segment as JWTs do: URL-safe Base64 with no padding and no line breaks.
     */
    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Test
    public void readsTheClaimsOfTheMiddlePart() {
        // The third segment is the plain text "sig", yet the claims are still read.
        String jwt = part("{\"alg\":\"HS256\"}") + "." + part("{\"id\":42,\"exp\":1900000000,\"sub\":\"d@x.fr\"}") + ".sig";
        JwtInfo info = JwtUtils.getInfo(jwt);
        assertEquals(42L, info.getDriverId());
        assertEquals(1900000000L, info.getExpiration());
    }

    @Test
    public void refusesTokensThatAreNotThreeParts() {
        // An empty string, one segment and two segments each give null.
        assertNull(JwtUtils.getInfo(""));
        assertNull(JwtUtils.getInfo(part("{\"id\":1}")));
        assertNull(JwtUtils.getInfo("a." + part("{\"id\":1}")));
    }
}
