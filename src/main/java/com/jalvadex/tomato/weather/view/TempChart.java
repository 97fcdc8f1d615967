package com.jalvadex.tomato.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.tomato.weather.bean.Daily;

/**
 * One day's column of the 15-day temperature chart: a point for the high and one for the low,
 * each joined half-way towards the previous and next day's points, with the labels above the high
 * and under the low. All days share one scale: globalMax at the top, tempHeight pixels a degree.
 * Forecast15dAdapter fills the fields.
 */
public final class TempChart extends View {
    public int globalMax;
    public int tempMin;
    public int tempMax;
    public Daily pre;
    public Daily next;
    public String tempMinStr = "";
    public String tempMaxStr = "";
    public int minTempLen;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Degrees between the lowest low and the highest high of all days. */
    public int tempSpan;
    /** Pixels between the highest and the lowest point, known once the view has a size. */
    public int chartHeight;
    public float tempHeight;
    private final float density;
    private final Paint maxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint minPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TempChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        maxPaint.setColor(0xFFFFB74D);
        maxPaint.setStrokeWidth(2 * density);
        minPaint.setColor(0xFF4FC3F7);
        minPaint.setStrokeWidth(2 * density);
    }

    private float top() {
        return textPaint.getTextSize() * 1.5f + 4 * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chartHeight = (int) (h - 2 * top());
        if (tempSpan != 0) {
            tempHeight = (float) chartHeight / tempSpan;
        }
    }

    private float y(int temp) {
        // With one temperature for all days the span is 0 and every point sits at the top.
        float scale = Float.isInfinite(tempHeight) || Float.isNaN(tempHeight) ? 0 : tempHeight;
        return top() + (globalMax - temp) * scale;
    }

    private void drawLine(Canvas canvas, Paint paint, int temp, Integer preTemp, Integer nextTemp) {
        float cx = getWidth() / 2f;
        float cy = y(temp);
        if (preTemp != null) {
            canvas.drawLine(0, (y(preTemp) + cy) / 2, cx, cy, paint);
        }
        if (nextTemp != null) {
            canvas.drawLine(cx, cy, getWidth(), (y(nextTemp) + cy) / 2, paint);
        }
        canvas.drawCircle(cx, cy, 3 * density, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas, maxPaint, tempMax, pre == null ? null : Integer.parseInt(pre.getTempMax()),
                next == null ? null : Integer.parseInt(next.getTempMax()));
        drawLine(canvas, minPaint, tempMin, pre == null ? null : Integer.parseInt(pre.getTempMin()),
                next == null ? null : Integer.parseInt(next.getTempMin()));
        float cx = getWidth() / 2f;
        canvas.drawText(tempMaxStr, cx - textPaint.measureText(tempMaxStr) / 2, y(tempMax) - 6 * density, textPaint);
        canvas.drawText(tempMinStr, cx - minTempLen / 2f, y(tempMin) + textPaint.getTextSize() + 4 * density, textPaint);
    }
}
