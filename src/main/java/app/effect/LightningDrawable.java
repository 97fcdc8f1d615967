/*
 * Flashes two bolts on a 4000 ms cycle of the elapsed time. The first fades out over phases 0 to
 * 299 and the second over 500 to 799, and every other phase draws nothing.
 */
package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Thunderstorm: every 4 seconds the first bolt flashes, then the second one, each fading out.
 */
public final class LightningDrawable extends EffectDrawable {
    private final Drawable first;
    private final Drawable second;

    public LightningDrawable(Drawable first, Drawable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        long phase = t % 4000;
        float size = bounds.width() * 0.5f;
        if (phase < 300) {
            // Opacity falls linearly from 255; phase 150 gives 255 * 150 / 300 = 127 with long
            // division.
            drawImage(canvas, first, bounds.left + bounds.width() * 0.3f, bounds.top + size * 0.6f, size, 0, (int) (255 * (300 - phase) / 300));
        } else if (phase >= 500 && phase < 800) {
            drawImage(canvas, second, bounds.left + bounds.width() * 0.7f, bounds.top + size * 0.7f, size, 0, (int) (255 * (800 - phase) / 300));
        }
    }
}
