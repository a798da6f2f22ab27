/* Stand-in for RangeSeekBar (com.jaygoo.widget, not served): a single-thumb horizontal seek bar
 * that holds its progress, draws a plain track and thumb (with the value beside the thumb while
 * dragged), and calls its listener on setProgress and on touch. The range is 0..100 unless the
 * layout gives android:valueFrom / android:valueTo. */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private static final int[] RANGE_ATTRS = {android.R.attr.valueFrom, android.R.attr.valueTo};

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float thumbRadius;

    private float minProgress = 0f;
    private float maxProgress = 100f;
    /**
     * One value only, whereas RangeSeekBar shows two thumbs unless rsb_mode is single.
     */
    private float progress = 0f;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private boolean tracking;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, RANGE_ATTRS);
            minProgress = a.getFloat(0, minProgress);
            maxProgress = a.getFloat(1, maxProgress);
            a.recycle();
        }
        progress = minProgress;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** The pattern of the value shown beside the thumb while it is dragged, e.g. "0.0". */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setProgress(float value) {
        setProgressInternal(value, false);
    }

    private void setProgressInternal(float value, boolean isFromUser) {
        progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, isFromUser);
        }
    }

    /** The thumb's place along the track, 0 at the minimum and 1 at the maximum. */
    protected float fraction() {
        return maxProgress > minProgress ? (progress - minProgress) / (maxProgress - minProgress) : 0f;
    }

    /** The touch's place along the track, 0 at the minimum and 1 at the maximum. */
    protected float touchFraction(MotionEvent event) {
        float length = getWidth() - 2 * thumbRadius;
        return length > 0 ? (event.getX() - thumbRadius) / length : 0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                float f = Math.max(0f, Math.min(1f, touchFraction(event)));
                setProgressInternal(minProgress + f * (maxProgress - minProgress), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(this, true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The value text drawn beside the thumb while dragging. */
    protected String indicatorText() {
        return tracking ? indicatorFormat.format(progress) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float cx = thumbRadius + fraction() * (getWidth() - 2 * thumbRadius);
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, trackPaint);
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        String text = indicatorText();
        if (text != null) {
            canvas.drawText(text, cx - textPaint.measureText(text) / 2, cy - 2 * thumbRadius,
                    textPaint);
        }
    }
}
