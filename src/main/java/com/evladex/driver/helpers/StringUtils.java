/*
 * Static helpers for display text: joining name parts and separators in a StringBuilder, comparing
 * strings with null never equal, and bolding the first case-insensitive match of a term in a
 * TextView.
 */
package com.evladex.driver.helpers;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(StringBuilder stringBuilder) {
        return stringBuilder.length() == 0;
    }

    /**
     * Returns whether the separator was appended; nothing is added to an empty builder.
     */
    public static boolean addSeparatorIfNotEmpty(StringBuilder stringBuilder, String separator) {
        if (!isEmpty(stringBuilder)) {
            stringBuilder.append(separator);

            return true;
        }

        return false;
    }

    /**
     * ("Ann", null) gives "Ann", ("Ann", "Lee") gives "Ann Lee", and two empty parts give an empty
     * string.
     */
    public static String firstAndLastName(String firstName, String lastName) {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(firstName)) {
            stringBuilder.append(firstName);
        }

        if (!TextUtils.isEmpty(lastName)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" ");
            }

            stringBuilder.append(lastName);
        }

        return stringBuilder.toString();
    }

    /**
     * Two nulls count as different.
     */
    public static boolean isSame(String string1, String string2) {
        return string1 != null && string2 != null && string1.equals(string2);
    }

    public static void boldText(CharSequence text, CharSequence subText, TextView textView) {
        // Nulls become empty strings, so a null text leaves the view untouched.
        String textString = text != null ? text.toString() : "";
        String subTextString = subText != null ? subText.toString() : "";
        boldText(textString, subTextString, textView);
    }

    public static void boldText(String text, String subText, TextView textView){
        if (textView != null && !TextUtils.isEmpty(text)) {
            String textToFormat = text.toLowerCase();
            if (TextUtils.isEmpty(subText) || !textToFormat.contains(subText.toLowerCase())) {
                textView.setText(text);
            } else {
                // The search runs on lowercased copies but the span goes on the original text:
                // "Main Street" with "STREET" bolds characters 5 to 11, first match only.
                String subTextToFind = subText.toLowerCase();
                SpannableString formattedText = new SpannableString(text);
                formattedText.setSpan(new StyleSpan(Typeface.BOLD),
                        textToFormat.indexOf(subTextToFind),
                        textToFormat.indexOf(subTextToFind) + subText.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                textView.setText(formattedText);
            }
        }
    }
}
