package app.effect;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Base of the weather effect layers shown over Home's background. Between start() and stop() it
 * redraws about 60 times a second through scheduleSelf, so the view holding it must be its
 * callback (an ImageView is). Subclasses draw their images for the time elapsed since start().
 */
public abstract class EffectDrawable extends Drawable implements Animatable, Runnable {
    private static final long FRAME_MS = 16;
    private boolean running;
    private long startTime = SystemClock.uptimeMillis();
    private long elapsed;
    private int alpha = 255;

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Continues from where stop() left the layer.
        startTime = SystemClock.uptimeMillis() - elapsed;
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        elapsed = SystemClock.uptimeMillis() - startTime;
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!bounds.isEmpty()) {
            drawFrame(canvas, bounds, elapsed);
        }
    }

    /**
     * Draws one frame, t milliseconds after the animation started.
     */
    protected abstract void drawFrame(Canvas canvas, Rect bounds, long t);

    /**
     * Draws image centred on (cx, cy), size pixels wide (height kept in proportion), turned by
     * degrees, with the given opacity (0-255) scaled by this drawable's alpha.
     */
    protected final void drawImage(Canvas canvas, Drawable image, float cx, float cy, float size, float degrees, int opacity) {
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();
        float height = w > 0 && h > 0 ? size * h / w : size;
        image.setBounds((int) (cx - size / 2), (int) (cy - height / 2), (int) (cx + size / 2), (int) (cy + height / 2));
        image.setAlpha(opacity * alpha / 255);
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        image.draw(canvas);
        canvas.restore();
    }

    /**
     * Falling particles shared by rain and snow: count items, each with its own column, speed
     * (screen heights per second between minSpeed and 2 * minSpeed) and image from images,
     * swaying sideways by sway pixels and turning when spin is set.
     */
    protected final void drawFalling(Canvas canvas, Rect bounds, long t, Drawable[] images, int count,
                                     float minSpeed, float size, float sway, boolean spin) {
        int width = bounds.width();
        int height = bounds.height();
        for (int i = 0; i < count; i++) {
            // Fixed pseudo-random numbers per particle, so every frame places it consistently.
            float column = fraction(i * 0.6180339f);
            float offset = fraction(i * 0.7548776f);
            float speed = minSpeed * (1f + fraction(i * 0.5698403f));
            float progress = fraction(offset + speed * t / 1000f);
            float y = bounds.top - size + progress * (height + 2 * size);
            float x = bounds.left + column * width + (float) Math.sin((t / 1000.0 + i) * 1.5) * sway;
            Drawable image = images[i % images.length];
            drawImage(canvas, image, x, y, size * (0.6f + 0.4f * fraction(i * 0.4142135f)), spin ? t * 0.05f + i * 37 : 0, 255);
        }
    }

    private static float fraction(float value) {
        return value - (float) Math.floor(value);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
