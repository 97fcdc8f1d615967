package com.jalvadex.tomato.weather.view.skyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rise-to-set arc (used for both the sun and the moon): a dashed half circle from the rise time
 * on the left to the set time on the right, the part already travelled drawn solid, and a dot
 * where the body is now.
 */
public final class SunView extends View {
    private String riseTime = "";
    private String setTime = "";
    private String nowTime = "";
    private final float density;
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dashPaint.setColor(0x88FFFFFF);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(density);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        arcPaint.setColor(0xFFFFD54F);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        dotPaint.setColor(0xFFFFC107);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Times as "HH:mm"; a missing rise or set time (null or empty) shows the arc without a dot.
     */
    public void setTimes(String rise, String set, String now) {
        this.riseTime = rise == null ? "" : rise;
        this.setTime = set == null ? "" : set;
        this.nowTime = now == null ? "" : now;
        invalidate();
    }

    private static int minutes(String time) {
        if (time.length() < 5) {
            return -1;
        }
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float bottom = getHeight() - textHeight * 1.5f;
        float radius = Math.min(getWidth() / 2f - textHeight * 2, bottom - 6 * density);
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        oval.set(cx - radius, bottom - radius, cx + radius, bottom + radius);
        canvas.drawArc(oval, 180, 180, false, dashPaint);
        canvas.drawLine(cx - radius - textHeight, bottom, cx + radius + textHeight, bottom, dashPaint);
        canvas.drawText(riseTime, cx - radius, bottom + textHeight * 1.2f, textPaint);
        canvas.drawText(setTime, cx + radius, bottom + textHeight * 1.2f, textPaint);
        int rise = minutes(riseTime);
        int set = minutes(setTime);
        int now = minutes(nowTime);
        if (rise < 0 || set < 0 || now < 0) {
            return;
        }
        // A body that sets after midnight (the moon, often) sets on the next day.
        if (set <= rise) {
            set += 24 * 60;
            if (now < rise) {
                now += 24 * 60;
            }
        }
        float progress = Math.max(0f, Math.min(1f, (now - rise) / (float) (set - rise)));
        float sweep = 180 * progress;
        canvas.drawArc(oval, 180, sweep, false, arcPaint);
        if (progress > 0 && progress < 1) {
            double angle = Math.toRadians(180 + sweep);
            canvas.drawCircle(cx + radius * (float) Math.cos(angle), bottom + radius * (float) Math.sin(angle), 5 * density, dotPaint);
        }
    }
}
