package com.jalvadex.tomato.weather.view.horizonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.tomato.weather.bean.Hourly;
import com.jalvadex.tomato.weather.bean.TempUnit;

import app.base.util.TempUtils;
import app.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The 24 hour forecast as one wide row (it sits in a HorizontalScrollView): a temperature line
 * with a label per hour, the hour under it, and one weather icon per run of equal icons, split
 * at iconBreaks. HourlyForecastObserver fills the fields and the high and low.
 */
public final class HourlyForecastView extends View {
    /** Number of hours shown; the view is this many columns wide. */
    public static int hourCount;
    public ArrayList<Hourly> hourlyData = new ArrayList<>();
    /** Indexes where a new icon starts, ending with the last index. */
    public List<Integer> iconBreaks = new ArrayList<>();
    private int highestTemp;
    private int lowestTemp;
    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HourlyForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dashPaint.setColor(0x66FFFFFF);
        dashPaint.setStrokeWidth(density);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    public void setHighestTemp(int highestTemp) {
        this.highestTemp = highestTemp;
        // The width follows hourCount, which the observer sets right after the temperatures.
        requestLayout();
    }

    public void setLowestTemp(int lowestTemp) {
        this.lowestTemp = lowestTemp;
        requestLayout();
    }

    private float columnWidth() {
        return 56 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (hourCount * columnWidth()), resolveSize((int) (170 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(hourCount, hourlyData.size());
        if (count == 0) {
            return;
        }
        float column = columnWidth();
        float textHeight = textPaint.getTextSize();
        float chartTop = textHeight * 2;
        float chartHeight = 60 * density;
        float iconTop = chartTop + chartHeight + 16 * density;
        float iconSize = 28 * density;
        float timeY = iconTop + iconSize + textHeight * 1.5f;
        int range = Math.max(1, highestTemp - lowestTemp);
        boolean fahrenheit = TempUnit.HUA.INSTANCE.getTag().equals(AppConfig.unit);
        path.reset();
        for (int i = 0; i < count; i++) {
            Hourly hourly = hourlyData.get(i);
            int temp = Integer.parseInt(hourly.getTemp());
            float x = (i + 0.5f) * column;
            float y = chartTop + (highestTemp - temp) * chartHeight / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, textPaint);
            String label = fahrenheit ? TempUtils.toFahrenheit(String.valueOf(temp)) + "°" : temp + "°";
            canvas.drawText(label, x, y - textHeight * 0.8f, textPaint);
            // The hour is read from the end of the time, e.g. "…T13:00+08:00" gives "13:00".
            String fxTime = hourly.getFxTime();
            canvas.drawText(fxTime.substring(fxTime.length() - 11, fxTime.length() - 6), x, timeY, textPaint);
        }
        canvas.drawPath(path, linePaint);
        // One icon per run, centred between the run's first and last column.
        int start = 0;
        for (Integer end : iconBreaks) {
            if (end <= start && end != count - 1) {
                continue;
            }
            int last = end == count - 1 ? end : end - 1;
            if (last < start) {
                last = start;
            }
            if (start > 0) {
                canvas.drawLine(start * column, iconTop, start * column, iconTop + iconSize, dashPaint);
            }
            float cx = (start + last + 1) * column / 2f;
            Drawable icon = iconDrawable(hourlyData.get(start).getIcon());
            if (icon != null) {
                icon.setBounds((int) (cx - iconSize / 2), (int) iconTop, (int) (cx + iconSize / 2), (int) (iconTop + iconSize));
                icon.draw(canvas);
            }
            start = last + 1;
        }
    }

    /**
     * The weather icon drawn by PluginImageView elsewhere: "icon_" plus the code with its day or
     * night letter ("icon_100d"), else without it ("icon_100"); null when there is none.
     */
    private Drawable iconDrawable(String icon) {
        String pkg = getContext().getPackageName();
        int id = getResources().getIdentifier("icon_" + icon, "drawable", pkg);
        if (id == 0 && icon.length() > 1) {
            id = getResources().getIdentifier("icon_" + icon.substring(0, icon.length() - 1), "drawable", pkg);
        }
        return id == 0 ? null : getResources().getDrawable(id, getContext().getTheme());
    }
}
