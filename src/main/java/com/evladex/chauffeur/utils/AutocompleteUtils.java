/*
 * Rebuilds a request's URL on a configurable endpoint, keeping its path and query.
 */
package com.evladex.chauffeur.utils;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class AutocompleteUtils {

    public static HttpUrl getFormattedUrl(Request request, String googleAutocompleteUrl) {

        String endpoint = !TextUtils.isEmpty(googleAutocompleteUrl) ? googleAutocompleteUrl : "";

        // Path always begins with "/": endpoint "base/" with path "/p" gives "base/p" rather than
        // "base//p".
        if (endpoint.endsWith("/")) {
            // We will add this already on our own -> remove this from formatted string
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }

        // HttpUrl.parse returns null when the result is not a valid http or https URL, for example
        // when the endpoint was null or empty.
        return HttpUrl.parse(
                endpoint +
                        request.url().url().getPath() +
                        "?" +
                        request.url().url().getQuery()
        );
    }
}
