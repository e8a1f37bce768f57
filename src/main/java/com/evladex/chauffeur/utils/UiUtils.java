package com.evladex.chauffeur.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colors, drawables and bitmaps for views.
 */
public class UiUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** No drawable (null) for the id 0, which callers pass for a state without a background. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setBackgroundColor(Context context, View view, int colorRes) {
        view.setBackgroundColor(getColor(context, colorRes));
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The color with its alpha multiplied by factor, 0 to 1.
     */
    public static int adjustAlpha(int color, float factor) {
        // A fully opaque color at factor 0.5 gives 255 * 0.5 = 127.5, which rounds to 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Draws the drawable, a bitmap or a vector, at its own size.
     */
    public static Bitmap getBitmap(Context context, int drawableRes) {
        Drawable drawable = getDrawable(context, drawableRes);
        // Drawables with no size of their own, such as plain colors, report -1, and createBitmap
        // rejects sides below 1, so each side falls back to 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, and it would draw nothing without them.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Lays out a view that is in no window and draws it, as a map marker.
     */
    public static Bitmap loadBitmapFromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the view take the size its content wants, since no parent limits it.
        view.measure(unspecified, unspecified);
        // A view that was never laid out has a zero size and draws nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The text after a small image, sized to the text line.
     */
    public static SpannableString getSpannableWithImageAtStart(Context context, String text, int drawableRes) {
        // The image span replaces the first space, and the second space keeps a gap before the
        // text.
        SpannableString spannable = new SpannableString("  " + text);
        Drawable drawable = getDrawable(context, drawableRes);
        // This is 14 sp in pixels: at a scaled density of 2 it is 28.
        int size = Math.round(context.getResources().getDisplayMetrics().scaledDensity * 14);
        drawable.setBounds(0, 0, size, size);
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
