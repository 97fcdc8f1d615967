package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Heavy snow: large snow flowers falling, swaying and turning. A higher level gives more of them.
 */
public final class SnowFlowerDrawable extends EffectDrawable {
    private final int level;
    private final Drawable[] flowers;

    public SnowFlowerDrawable(int level, Drawable[] flowers) {
        this.level = level;
        this.flowers = flowers;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        drawFalling(canvas, bounds, t, flowers, 16 + 8 * level, 0.1f, bounds.width() * 0.08f, bounds.width() * 0.05f, true);
    }
}
