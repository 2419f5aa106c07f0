/*
 * setCurrentValues clamps and stores the value, then invalidates; onDraw sizes stroke, bounds and
 * text from the view's smaller side and draws a grey track under a primary-colour arc.
 */
package com.dorvavio.smartbike.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorvavio.smartbike.R;

/**
 * A 270° arc filled in proportion to the current value out of maxValues, with the value in its
 * middle.
 */
public class ColorArcProgressBar extends View {

    /**
     * Angles run clockwise from three o'clock, so the arc starts at lower left and ends at lower
     * right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private float maxValues = 100;
    private float currentValues;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setCurrentValues(float currentValues) {
        // Kept within 0..maxValues so the arc never sweeps backwards or past the track: 150
        // becomes 100 and -5 becomes 0.
        this.currentValues = Math.max(0, Math.min(currentValues, maxValues));
        setContentDescription(String.valueOf((long) currentValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every size follows the smaller side: a 240 by 240 view gets a 20 px stroke, bounds from
        // 20 to 220 and 60 px text.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        arcPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // At 50 of 100 the coloured arc sweeps 135°, half the track.
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * currentValues / maxValues, false, arcPaint);
        textPaint.setTextSize(stroke * 3);
        // The value is truncated, so 99.9 shows 99; the baseline sits one stroke below the centre
        // so the digits look vertically centred.
        canvas.drawText(String.valueOf((int) currentValues), getWidth() / 2f, getHeight() / 2f + stroke, textPaint);
    }
}
