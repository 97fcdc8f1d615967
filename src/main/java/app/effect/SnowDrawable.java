package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Snow: flakes of several sizes falling slowly and swaying. A higher level gives more flakes.
 */
public final class SnowDrawable extends EffectDrawable {
    private final int level;
    private final Drawable[] flakes;

    public SnowDrawable(int level, Drawable[] flakes) {
        this.level = level;
        this.flakes = flakes;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        drawFalling(canvas, bounds, t, flakes, 30 + 15 * level, 0.12f, bounds.width() * 0.04f, bounds.width() * 0.03f, false);
    }
}
