/*
 * Draws a grey track ring, then a progress arc over it starting at the top, then a centred text,
 * all scaled from the view's smaller side. Each setter stores its value and calls invalidate so
 * that onDraw repaints with it.
 */
package com.evladex.chauffeur.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max, with a text in its
 * lower half, such as the seconds left.
 */
public class CircularProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    private int mMax = 100;
    private int mProgress = 0;
    private String mInnerBottomText = "";

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setInnerBottomText(String text) {
        mInnerBottomText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits a square of the smaller side at the top-left. A 300x240 view gives size
        // 240, stroke 20 and bounds 10 to 230, so the stroke, centred on the path, just reaches
        // the edges.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        mTrackPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        mBounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);

        canvas.drawArc(mBounds, 0, 360, false, mTrackPaint);
        // At -90 the arc starts at the top, and a positive sweep runs clockwise: progress 30 of
        // max 60 gives 180, half the ring. A max of 0 or less draws no arc instead of dividing by
        // it.
        float sweep = mMax > 0 ? 360f * mProgress / mMax : 0;
        canvas.drawArc(mBounds, -90, sweep, false, mProgressPaint);

        mTextPaint.setTextSize(size / 5);
        // For size 240, the 48-pixel text is centred at x 120, with its baseline at y 180 in the
        // lower half.
        canvas.drawText(mInnerBottomText, size / 2, size * 3 / 4, mTextPaint);
    }
}
