package com.evladex.driver.api;

import android.content.Context;

import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

/**
 * Builds the DriverApi client: the base builder's auth, locale and logging interceptors plus the
 * 401 handling of AutocompleteApiBuilder (log in again once through the auth service and retry,
 * else back to the login screen).
 */
public class DriverApiBuilder extends AutocompleteApiBuilder {

    /**
     * All four arguments go straight to AutocompleteApiBuilder, and this class adds no behaviour
     * of its own.
     */
    public DriverApiBuilder(String url, IPreferenceService preferenceService, Context context, IAuthService authService) {
        super(url, preferenceService, context, authService);
    }
}
