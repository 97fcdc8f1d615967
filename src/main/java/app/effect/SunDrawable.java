package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Clear day: the sun in the upper right corner, turning slowly and pulsing.
 */
public final class SunDrawable extends EffectDrawable {
    private final Drawable sun;

    public SunDrawable(Drawable sun) {
        this.sun = sun;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        float size = bounds.width() * 0.45f * (1f + 0.05f * (float) Math.sin(t / 600.0));
        drawImage(canvas, sun, bounds.right - bounds.width() * 0.2f, bounds.top + bounds.width() * 0.2f, size, t * 0.01f, 255);
    }
}
