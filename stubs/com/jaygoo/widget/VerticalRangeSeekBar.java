/* Stand-in for VerticalRangeSeekBar (com.jaygoo.widget, not served): the RangeSeekBar stand-in
 * laid out upright, minimum at the bottom, dragged vertically. */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float touchFraction(MotionEvent event) {
        float length = getHeight() - 2 * thumbRadius;
        return length > 0 ? (getHeight() - thumbRadius - event.getY()) / length : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws one thumb on a plain track, unlike the library, which draws two thumbs
        // and the span between them in range mode.
        float cx = getWidth() / 2f;
        float cy = getHeight() - thumbRadius - fraction() * (getHeight() - 2 * thumbRadius);
        canvas.drawLine(cx, thumbRadius, cx, getHeight() - thumbRadius, trackPaint);
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        String text = indicatorText();
        if (text != null) {
            canvas.drawText(text, cx - thumbRadius - textPaint.measureText(text) - 4, cy
                    + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
