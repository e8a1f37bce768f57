package com.evladex.driver.helpers;

import android.text.TextUtils;
import android.util.Base64;

import com.evladex.driver.api.dto.JwtInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

/**
 *  A utility class for decoding Base64 encoded JWT info
 */

public final class JwtUtils {
  private JwtUtils() {

  }

  /**
   * Retrieves info from JWT token stored in payload
   * @param token - JWT token
   * @return JwtInfo
   */
  public static JwtInfo getInfo(String token) {
    if (TextUtils.isEmpty(token)) {
      return null;
    }
    String body = decodeBody(token);

    if (TextUtils.isEmpty(body)) {
      return null;
    }

    try {
      return new Gson().fromJson(body, JwtInfo.class);
    } catch (JsonSyntaxException ex) {
      return null;
    }
  }

  private static String decodeBody(String token) {
    String[] split = token.split("\\.");
    // A JWT has exactly three dot-separated parts, and the payload is the middle one; any other
    // count gives null.
    return (split.length == 3) ? decode(split[1]) : null;
  }

  /**
   * Decode base64 string to utf-8 encoded string
   * @param encodedString - base64 string
   * @return decoded utf-8 string
   */
  public static String decode(String encodedString) {
    String decodedString = null;
    try {
      // JWT parts use the URL-safe alphabet. Invalid input is logged and gives null, not an
      // exception.
      byte[] data = Base64.decode(encodedString, Base64.URL_SAFE);
      decodedString = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      Timber.e(e);
    }
    return decodedString;
  }
}
