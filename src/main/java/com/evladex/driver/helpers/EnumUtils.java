/*
 * Converts between enum constants and strings, singly or in lists, with nulls passed through as
 * null.
 */
package com.evladex.driver.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class EnumUtils {

    private EnumUtils() {

    }

    public static <T extends Enum<T>> T toEnum(Class<T> type, String value) {
        if (type != null && value != null) {
            try {
                // Trims and upper-cases with Locale.ROOT, so " pending " finds PENDING in any
                // device locale. An unknown name is logged and gives null.
                return Enum.valueOf(type, value.trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        }
        return null;
    }

    /**
     * Uses toString(), which can differ from name() when the enum overrides it.
     */
    public static String toString(Enum value) {
        if (value != null) {
            return value.toString();
        }
        return null;
    }

    /**
     * A null list gives an empty list. Unknown entries become null elements, so the result is
     * always as long as the input.
     */
    public static <T extends Enum<T>> List<T> toEnum(Class<T> type, List<String> value) {
        if (value == null) {
            return new ArrayList<>();
        }
        List<T> result = new ArrayList<>();
        for (String entry : value) {
            result.add(toEnum(type, entry));
        }
        return result;
    }

    public static <T extends Enum<T>> List<String> toString(List<T> valueList) {
        if (valueList == null) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        for (Enum value : valueList) {
            result.add(toString(value));
        }
        return result;
    }
}
