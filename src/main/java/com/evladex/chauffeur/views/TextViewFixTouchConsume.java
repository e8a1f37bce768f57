/*
 * Gives a text view whose touch handling reports an event as consumed only when it hits a link, so
 * other taps reach the parent. The nested LocalLinkMovementMethod, when set as the movement
 * method, finds the ClickableSpan under the finger, clicks or highlights it and sets linkHit.
 * onTouchEvent clears that flag, lets TextView run the movement method, then returns the flag.
 */
package com.evladex.chauffeur.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * This view is a regular text view except that it does not consume a click.
 * e.g. when this view is displayed in RecyclerView, the rest of the view(not the text in this view)
 * is clickable.
 */
public class TextViewFixTouchConsume extends AppCompatTextView {
    private static final String TAG = TextViewFixTouchConsume.class.getSimpleName();
    /**
     * Set by LocalLinkMovementMethod during super.onTouchEvent when the touch lands on a
     * ClickableSpan.
     */
    boolean linkHit;
    /**
     * Defaults to true; when false, the view reports whatever TextView's own handling returned.
     */
    boolean dontConsumeNonUrlClicks = true;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared before each event so that a link hit from an earlier event cannot leak into this
        // result.
        linkHit = false;
        boolean res = super.onTouchEvent(event);

        // A false result on ACTION_DOWN means this view gets no more events of the gesture, so
        // only presses that start on a link are followed to release.
        if (dontConsumeNonUrlClicks)
            return linkHit;
        return res;

    }

    public void setTextViewHTML(String html) {
        // Wrapping the parsed HTML in a SpannableStringBuilder gives a Spannable buffer, which the
        // movement method needs for span lookup and selection.
        setText(new SpannableStringBuilder(Html.fromHtml(html)));
    }

    @SuppressLint("NewApi")
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        static LocalLinkMovementMethod sInstance;

        /**
         * Created on the first call and reused afterwards.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            // Only press and release are tested against links; moves and other actions go straight
            // to Touch.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: a touch at x = 50 with 16 px
                // left padding and scrollX 30 gives 50 - 16 + 30 = 64.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-width range returns every span that covers the character offset under the
                // finger.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                if (links.length != 0) {
                    // Release fires the first link found, while press selects that link's text as
                    // a highlight.
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0]));
                    }

                    if (widget instanceof TextViewFixTouchConsume)
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    return true;
                } else {
                    // Off a link, the highlight is cleared and Touch may still scroll, but false
                    // is returned so the parent can take the tap.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }

            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}
