/*
 * Draws the dial entirely in onDraw from the public fields, which are read fresh on every draw,
 * and from the current view size. The paints are built lazily by factory objects on first use, and
 * the track and progress factories receive this view itself. The rectangle for the arcs is
 * recomputed on each draw, so a size change needs no extra handling.
 */
package com.jalvadex.tomato.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.weather.paint.LabelPaintFactory;
import app.weather.paint.ProgressPaintFactory;
import app.weather.paint.SubLabelPaintFactory;
import app.weather.paint.TrackPaintFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Air quality dial: a 300 degree track, an arc of sweepAngle degrees over it in the level colour,
 * the AQI number in the middle and the category under it. AirQualityObserver writes the fields
 * and invalidates.
 */
public final class AirConditionView extends View {
    public int aqi;
    public float sweepAngle;
    public String condition = "";
    /**
     * Horizontal shifts added to the centre x before the AQI text and the category text are drawn;
     * drawText starts the text at that x, so with both at 0 the text begins at the centre.
     */
    public float numOffsetX;
    public float rangeOffsetX;
    /**
     * Subtracted from the radius so the arcs keep clear of the view's edges; it stays 0 until
     * setStrokeWidth is called.
     */
    private float strokeWidth;
    /**
     * Each paint is created by its factory on the first getter call, normally during the first
     * onDraw, and is then reused.
     */
    private final Lazy numPaint = LazyKt.lazy(LabelPaintFactory.INSTANCE);
    private final Lazy rangePaint = LazyKt.lazy(SubLabelPaintFactory.INSTANCE);
    private final Lazy trackPaint = LazyKt.lazy(new TrackPaintFactory(this));
    private final Lazy progressPaint = LazyKt.lazy(new ProgressPaintFactory(this));
    /**
     * Reused on every draw so onDraw allocates no rectangle.
     */
    private final RectF oval = new RectF();

    public AirConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Paint getNumPaint() {
        return (Paint) numPaint.getValue();
    }

    public Paint getRangePaint() {
        return (Paint) rangePaint.getValue();
    }

    public Paint getTrackPaint() {
        return (Paint) trackPaint.getValue();
    }

    public Paint getProgressPaint() {
        return (Paint) progressPaint.getValue();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint track = getTrackPaint();
        Paint progress = getProgressPaint();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: in a 300 by 200 view with strokeWidth 8, cx is 150, cy is 100 and radius is
        // min(150, 100) - 8 = 92, giving an oval from (58, 8) to (242, 192).
        float radius = Math.min(cx, cy) - strokeWidth;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The gap of the dial is at the bottom: it starts at 120 degrees (lower left).
        canvas.drawArc(oval, 120, 300, false, track);
        // The progress arc starts at the same 120 degrees as the track, so sweepAngle 150 covers
        // half of the 300 degree track and 0 draws nothing.
        canvas.drawArc(oval, 120, sweepAngle, false, progress);
        Paint num = getNumPaint();
        canvas.drawText(String.valueOf(aqi), cx + numOffsetX, cy, num);
        Paint range = getRangePaint();
        // The category's baseline sits 1.6 text sizes below the centre, under the number; a null
        // condition is drawn as an empty string.
        canvas.drawText(condition == null ? "" : condition, cx + rangeOffsetX, cy + range.getTextSize() * 1.6f, range);
    }
}
