/*
 * Supplies anti-aliased text paints. Each invoke returns a new Paint in translucent black, with
 * 28sp converted to pixels.
 */
package app.weather.paint;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 工厂方法
 */
public final class LabelPaintFactory extends Lambda implements Function0 {
    public static final LabelPaintFactory INSTANCE;

    static {
        INSTANCE = new LabelPaintFactory();
    }

    public LabelPaintFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 0x99 is 153/255, about 60% opacity.
        paint.setColor(Color.parseColor("#99000000"));
        paint.setTextSize(AppUtils.sp2px(28f));
        return paint;
    }

}
