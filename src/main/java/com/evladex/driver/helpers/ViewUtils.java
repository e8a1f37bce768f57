/*
 * Static UI helpers that show or hide views depending on whether they have content, format ISO
 * time strings with a smaller am/pm marker, convert between dp, sp and pixels, stripe vertical
 * view hierarchies with alternating backgrounds, and present errors as toasts or dialogs. The
 * setVisibility methods share a contract: a null view returns false, missing content hides the
 * view with GONE and returns false, and present content shows it and returns true. The error
 * helpers prefer the error's message, then its title, then a default string resource.
 */
package com.evladex.driver.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evladex.chauffeur.R;
import com.evladex.driver.DriverApp;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.JobActions;
import com.evladex.driver.data.models.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ViewUtils {
    private ViewUtils() {
        //no instance
    }

    /**
     * A text resource of 0 means no text, so the view is hidden.
     */
    public static boolean setVisibilityAndText(TextView view, @StringRes int textRes) {
        if (view == null) {
            return false;
        }
        if (textRes != 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(textRes);
            return true;
        } else {
            view.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * A null drawable or a color of 0 leaves the current background or text color unchanged, so a
     * fully transparent color cannot be set through this method.
     */
    public static boolean setVisibilityBackgroundTextAndColor(TextView view, @StringRes int textRes, @ColorInt int textColor, @Nullable Drawable drawable) {
        if (view == null) {
            return false;
        }
        if (textRes != 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(textRes);
            if (drawable != null) {
                view.setBackground(drawable);
            }
            if (textColor != 0) {
                view.setTextColor(textColor);
            }
            return true;
        } else {
            view.setVisibility(View.GONE);
            return false;
        }
    }

    public static boolean setVisibilityAndText(TextView view, CharSequence text) {
        if (view == null) {
            return false;
        }
        return setVisibilityAndText(view, null, text);
    }

    /**
     * The companion view, such as a label, is shown and hidden together with textView; null or
     * empty text hides both.
     */
    public static boolean setVisibilityAndText(TextView textView, View view, CharSequence text) {
        if (textView == null) {
            return false;
        }
        if (!TextUtils.isEmpty(text)) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            return true;
        } else {
            textView.setVisibility(View.GONE);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Formats the parsed time as 24-hour HH:mm or 12-hour hh:mm a according to the device setting,
     * then passes it through getSpannedDate; a null parse result leaves the text null, which hides
     * the view.
     */
    public static void setVisibilityAndFormatTime(TextView textView, String dateTime) {
        if (textView == null) {
            return;
        }
        DateTime dt = Iso8601.from(dateTime);
        SimpleDateFormat df = null;
        CharSequence formattedDateTime = null;
        if (dt != null) {
            if (android.text.format.DateFormat.is24HourFormat(DriverApp.getInstance())) {
                df = new SimpleDateFormat("HH:mm");
            } else {
                df = new SimpleDateFormat("hh:mm a");
            }
            formattedDateTime = df.format(dt.toDate());
        }
        setVisibilityAndText(textView, getSpannedDate((String) formattedDateTime));
    }

    /**
     * Searches the lowercased text for am first, then pm, and returns -1 when neither occurs, for
     * example with markers in other languages.
     */
    private static int getDateMarkerIndex(String dateTime) {
        String lowerCaseDateTime = dateTime.toLowerCase();
        int dateMarkerIndex = lowerCaseDateTime.indexOf("am");
        if (dateMarkerIndex < 0) {
            dateMarkerIndex = lowerCaseDateTime.indexOf("pm");
        }
        return dateMarkerIndex;
    }

    private static CharSequence getSpannedDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        int markerIndex = getDateMarkerIndex(dateTime);
        // Text without a marker, as in 24-hour format, is returned unstyled.
        if (markerIndex < 0) {
            return dateTime;
        }
        // The character before the marker is replaced by a line break, so the marker keeps its
        // index: 09:30 PM has the marker at 6 and becomes 09:30 and PM on two lines, with PM still
        // starting at 6.
        String timeString = dateTime.substring(0, markerIndex - 1) + '\n' + dateTime.substring(markerIndex, dateTime.length());
        SpannableString spannableTime = new SpannableString(timeString);

        // Shrinks only the marker, from its index to the end, to 10; true makes that size
        // density-independent.
        spannableTime.setSpan(new AbsoluteSizeSpan(10, true), markerIndex, timeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableTime;
    }

    public static boolean setVisibilityAndDrawable(ImageView view, @DrawableRes int drawableRes) {
        if (view == null) {
            return false;
        }
        if (drawableRes == 0) {
            view.setVisibility(View.GONE);
            return false;
        } else {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(drawableRes);
            return true;
        }
    }

    /**
     * Only actions that exist are applied; a button whose action is absent keeps its current
     * visibility rather than being hidden.
     */
    public static void setVisibilityAndActionNames(TextView mainActionButton, TextView secondActionButton, JobActions actions, Request request) {
        if (actions.hasPositive()) {
            setVisibilityAndActionName(mainActionButton, actions.getPositive(), request);
        }
        if (actions.hasNegative()) {
            setVisibilityAndActionName(secondActionButton, actions.getNegative(), request);
        }
    }

    /**
     * An action without a name hides the button; otherwise ActionUtils picks the label for this
     * request, and a resource of 0 also hides it.
     */
    public static boolean setVisibilityAndActionName(TextView actionView, Action action, Request request) {
        if (actionView == null) {
            return false;
        }
        if (action == null || action.getName() == null) {
            actionView.setVisibility(View.GONE);
            return false;
        }
        @StringRes int actionNameRes = ActionUtils.getActionTextRes(action, request);
        return setVisibilityAndText(actionView, actionNameRes);
    }

    /**
     * Grows the canvas by padding_x and padding_y but draws the source at that same offset, so all
     * padding lands on the left and top: a 100x50 bitmap with 10 and 5 becomes 110x55 with the
     * image at (10, 5).
     */
    public static Bitmap addPadding(Bitmap bmp, int padding_x, int padding_y) {
        Bitmap output = Bitmap.createBitmap(bmp.getWidth() + padding_x, bmp.getHeight() + padding_y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Clears the new bitmap to fully transparent so the padded area shows nothing.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(bmp, padding_x, padding_y, null);

        return output;
    }

    /**
     * Uses the system display metrics and truncates the result, so 16dp at density 2.75 gives 44
     * and 15dp gives 41.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Divides by scaledDensity, which includes the user's font scale, so this is not the
        // inverse of dpToPx when font scaling differs from 1.
        return (int) (px / displayMetrics.scaledDensity);
    }

    public static float spToPx(float sp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The product is truncated to an int before being returned as a float, so fractional
        // pixels are dropped.
        return (int) (sp * displayMetrics.scaledDensity);
    }

    /**
     * The group itself, first in the breadth-first list, is skipped; views that are not VISIBLE
     * neither get a color nor advance the alternation, and a horizontal LinearLayout is colored as
     * one row.
     */
    public static void alternateBackgroundColor(ViewGroup group, @ColorInt int color1, @ColorInt int color2) {
        List<View> allChildrenBFS = getAllChildrenBFS(group);
        if (allChildrenBFS.isEmpty()) {
            return;
        }
        boolean isFirstColor = true;
        for (View view: allChildrenBFS.subList(1, allChildrenBFS.size())) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            view.setBackgroundColor(isFirstColor? color1 : color2);
            isFirstColor = !isFirstColor;
        }
    }

    /**
     * Returns v first and then its descendants level by level; a horizontal LinearLayout is
     * included but its children are not enqueued, so such a row counts as one item.
     */
    public static List<View> getAllChildrenBFS(View v) {
        List<View> visited = new ArrayList<View>();
        List<View> unvisited = new ArrayList<View>();
        unvisited.add(v);

        while (!unvisited.isEmpty()) {
            View child = unvisited.remove(0);
            visited.add(child);
            if (!(child instanceof ViewGroup)) continue;

            if (child instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) child;
                if (linearLayout.getOrientation() == LinearLayout.HORIZONTAL) {
                    continue;
                }
            }

            ViewGroup group = (ViewGroup) child;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                unvisited.add(group.getChildAt(i));
            }
        }

        return visited;
    }

    public static void displayErrorInToast(Context context, @Nullable ErrorDto errorDto) {
        displayErrorInToast(context, errorDto, R.string.error);
    }

    /**
     * A presentable error shows its message, or its title when the message is empty; otherwise, or
     * if both are empty, the default resource is shown. Network errors get no special text here.
     */
    public static void displayErrorInToast(Context context, @Nullable ErrorDto errorDto, @StringRes int defaultMessageRes) {
        if (context == null) {
            return;
        }
        String presentableError = null;
        if (errorDto != null && errorDto.isPresentable()) {
            if (!TextUtils.isEmpty(errorDto.getMessage())) {
                presentableError = errorDto.getMessage();
            } else {
                presentableError = errorDto.getTitle();
            }
        }

        presentableError = TextUtils.isEmpty(presentableError)? context.getString(defaultMessageRes) : presentableError;
        displayToast(context, presentableError);
    }

    public static void displayToast(Context context, @StringRes int messageRes) {
        if (context == null) {
            return;
        }
        String message = context.getString(messageRes);
        displayToast(context, message);
    }

    /**
     * A null context or empty message shows nothing; toasts use the long duration.
     */
    public static void displayToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void displayErrorInDialog(Context context, @Nullable ErrorDto errorDto) {
        displayErrorInDialog(context, errorDto, R.string.error);
    }

    /**
     * A network error always shows the no-network text, taking priority over the presentable
     * check; other fallbacks match displayErrorInToast, and the dialog has no title.
     */
    public static void displayErrorInDialog(Context context, @Nullable ErrorDto errorDto, @StringRes int defaultMessageRes) {
        if (context == null) {
            return;
        }
        String presentableError = null;
        if (errorDto != null) {
            if (errorDto.isNetworkError()) {
                presentableError = context.getString(R.string.no_network_error);
            } else if (errorDto.isPresentable()) {
                if (!TextUtils.isEmpty(errorDto.getMessage())) {
                    presentableError = errorDto.getMessage();
                } else {
                    presentableError = errorDto.getTitle();
                }
            }
        }
        presentableError = TextUtils.isEmpty(presentableError)? context.getString(defaultMessageRes) : presentableError;
        showAlertDialog(context, null, presentableError);
    }

    public static void showAlertDialog(Context context, String title, String message) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // Not cancelable, so only the OK button closes the dialog; an IllegalArgumentException
        // from cancel is printed instead of thrown.
        builder.setCancelable(false)
                .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        }
                        catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        // Any exception from show is printed rather than propagated to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
