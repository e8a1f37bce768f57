/*
 * A freehand signature pad in which touches build one Path that onDraw paints as a thin black
 * round-capped stroke. A large centered placeholder TextView is built here but never added to this
 * view, so the host must place it itself. The first touch event hides that placeholder and
 * clearView shows it again. An optional listener hears of every touch event through onDraw and of
 * every clear through onClear.
 */
package com.evladex.chauffeur.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evladex.chauffeur.R;

public class TouchEventView extends View {
    /**
     * Shared stroke style for the whole path, so every stroke looks the same: black, 3 px wide,
     * round joins and caps, with dithering on.
     */
    private  Paint mPaint;
    /**
     * Holds all strokes since the last clearView, each one a subpath of its own.
     */
    private Path path = new Path();
    private OnDrawListener listener;
    public TextView mTextSign;
    public ViewGroup.LayoutParams textParams;


    public TouchEventView(Context context) {
        super(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(),"Dragon is coming.otf");
        textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3);
        mTextSign = new TextView(context);
        mTextSign.setText(context.getString(R.string.key_sign));
        mTextSign.setLayoutParams(textParams);
        mTextSign.setTextColor(Color.parseColor("#e5e5e5"));
        mTextSign.setTextSize(250);
        mTextSign.setGravity(Gravity.CENTER);
        mTextSign.setTypeface(tf);
    }

    public TouchEventView(Context context, OnDrawListener listener) {
        this(context);
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the path is painted here; the placeholder text is a separate view and is not drawn
        // by this canvas.
        canvas.drawPath(path, mPaint);
    }

    /**
     * Clear the path
     */
    public void clearView() {
        // The listener is told first, before the path is wiped and the placeholder comes back.
        if (listener!=null)
            listener.onClear();
        path.reset();
        mTextSign.setVisibility(VISIBLE);
        // postInvalidate rather than invalidate, so clearView may also be called from a thread
        // other than the UI thread.
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Hidden on every event, including ones that fall to the default branch and return false.
        mTextSign.setVisibility(GONE);

        // Fires once per touch event (down, each move, up and others), not once per stroke.
        if (listener!=null)
        listener.onDraw();
        float eventX = event.getX();
        float eventY = event.getY();



        switch (event.getAction()) {
            // moveTo starts a new subpath so a fresh stroke is not joined to the previous one, and
            // returning true is what makes the view receive the move and up events that follow.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(eventX, eventY);
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(eventX, eventY);
                // falls through to redraw
            case MotionEvent.ACTION_UP:
                // Up adds no point of its own; the stroke ends at the last move position.
                postInvalidate();
                return true;

            // Cancel and secondary-pointer actions are not matched here, since getAction is
            // compared unmasked, so they add nothing to the path.
            default:
                return false;
        }

    }

    /**
     * Callbacks from the pad: onDraw for each touch event and onClear when the drawing is reset.
     */
    public interface OnDrawListener{

        void onDraw();

        void onClear();
    }
}
