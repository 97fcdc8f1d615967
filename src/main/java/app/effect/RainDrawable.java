package app.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Rain: drops falling fast. level 0 is light rain, 1 moderate and 2 heavy (more and faster drops).
 */
public final class RainDrawable extends EffectDrawable {
    private final int level;
    private final Drawable[] drops;

    public RainDrawable(int level, Drawable[] drops) {
        this.level = level;
        this.drops = drops;
    }

    @Override
    protected void drawFrame(Canvas canvas, Rect bounds, long t) {
        drawFalling(canvas, bounds, t, drops, 20 + 20 * level, 0.8f + 0.3f * level, bounds.width() * 0.03f, 0, false);
    }
}
