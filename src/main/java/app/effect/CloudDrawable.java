package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Clouds or fog: each image drifts to the right at its own speed and comes back in from the left.
 */
public final class CloudDrawable extends EffectDrawable {
    private final Drawable[] clouds;

    public CloudDrawable(Drawable[] clouds) {
        this.clouds = clouds;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        float size = bounds.width() * 0.7f;
        float span = bounds.width() + size;
        for (int i = 0; i < clouds.length; i++) {
            // The first layer is the slowest: 40 s to cross, each further layer 8 s faster.
            float period = 40000f - i * 8000f;
            float start = (float) i / clouds.length;
            float progress = (start + t / period) % 1f;
            float x = bounds.left - size / 2 + progress * span;
            float y = bounds.top + bounds.height() * (0.08f + 0.07f * i);
            drawImage(canvas, clouds[i], x, y, size, 0, 230);
        }
    }
}
