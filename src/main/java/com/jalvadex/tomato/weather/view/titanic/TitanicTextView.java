package com.jalvadex.tomato.weather.view.titanic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The page's loading text: while shown, its letters fill from the bottom up, over and over, like
 * a rising water line (the full colour below the line, a faint one above it).
 */
public final class TitanicTextView extends AppCompatTextView {
    private static final long FILL_MS = 1500;
    private long startTime;

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = getCurrentTextColor();
        int faint = (color & 0x00FFFFFF) | 0x40000000;
        float level = ((System.currentTimeMillis() - startTime) % FILL_MS) / (float) FILL_MS;
        getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{faint, faint, color, color},
                new float[]{0, 1 - level, 1 - level, 1}, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
