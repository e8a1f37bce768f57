package com.evladex.chauffeur.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Form checks, keyboard, files and drawing helpers.
 */
public class Utils {

    private static final int MIN_PASSWORD_LENGTH = 5;

    public static boolean isEmailValid(String email) {
        // The emptiness check comes first so that a null never reaches the matcher.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * Inclusive at both ends; null is never between.
     */
    public static boolean isBetween(Double value, double min, double max) {
        // The null check must stay first, because comparing a null Double unboxes it and throws.
        return value != null && value >= min && value <= max;
    }

    /**
     * The hundreds of metres after the kilometres, rounded: 2350 gives 4 (2,4 km), at most 9.
     */
    public static int roundDistance(int distanceInMeters) {
        // 950 m gives 9.5, which rounds to 10, and the cap keeps the result a single digit.
        return Math.min(9, Math.round(distanceInMeters % 1000 / 100f));
    }

    public static void hideKeyBoard(Activity activity) {
        if (activity != null) {
            // With no focused view there is no window to hide the keyboard from, and nothing
            // happens.
            hideKeyBoard(activity, activity.getCurrentFocus());
        }
    }

    public static void hideKeyBoard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Finishes every activity of the app.
     */
    public static void closeApplication(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * The id of a mipmap by its name, 0 when there is none.
     */
    public static int getMipmapResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * Writes the bitmap as a JPEG file of the cache directory; null when it cannot be written.
     */
    public static File getFileFromBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        // An existing file of that name is overwritten, and the stream is closed on every path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * The drawable with the text written in its middle, in white.
     */
    public static Bitmap writeTextOnDrawable(Context context, int drawableId, String text) {
        Bitmap bitmap = UiUtils.getBitmap(context, drawableId);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // A bitmap 100 px high gets text 50 px high.
        paint.setTextSize(bitmap.getHeight() / 2f);

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Align.CENTER centers the text on x. The baseline at half of the bitmap height plus the
        // text height centers it vertically: 100 px high with text 36 px high puts it at 68.
        new Canvas(bitmap).drawText(text, bitmap.getWidth() / 2f, (bitmap.getHeight() + bounds.height()) / 2f, paint);
        return bitmap;
    }
}
