package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Clear night: the moon in the upper right corner, slowly brightening and dimming.
 */
public final class MoonDrawable extends EffectDrawable {
    private final Drawable moon;

    public MoonDrawable(Drawable moon) {
        this.moon = moon;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        int opacity = 180 + (int) (75 * Math.sin(t / 1500.0));
        drawImage(canvas, moon, bounds.right - bounds.width() * 0.25f, bounds.top + bounds.width() * 0.25f,
                bounds.width() * 0.3f, 0, opacity);
    }
}
