/*
 * Stores a request id in a fragment's arguments under one fixed key and reads it back.
 */
package com.evladex.driver.helpers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {

    private static final String ARGS_REQUEST_ID = "REQUEST_ID";

    private FragmentUtils() {

    }

    public static <T extends Fragment> T addRequestIdToArgs(T fragment, long id) {
        // Replaces any arguments the fragment already had with a new bundle holding only the id.
        Bundle arg = new Bundle();
        arg.putLong(ARGS_REQUEST_ID, id);
        fragment.setArguments(arg);
        return fragment;
    }

    public static <T extends Fragment> long getRequestIdFromArgs(T fragment) {
        Bundle arg = fragment.getArguments();
        if (arg != null) {
            // Returns 0 when there are no arguments or the key is absent.
            return arg.getLong(ARGS_REQUEST_ID, 0L);
        }
        return 0;
    }
}
