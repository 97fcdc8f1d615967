/*
 * Supplies smaller secondary-text paints, a new anti-aliased one per invoke. They use 13sp in
 * pixels and black at alpha 0x66 (about 40%), lighter than LabelPaintFactory's 0x99.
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
public final class SubLabelPaintFactory extends Lambda implements Function0 {
    /**
     * One shared instance; invoke still creates a fresh Paint on each call.
     */
    public static final SubLabelPaintFactory INSTANCE;

    static {
        INSTANCE = new SubLabelPaintFactory();
    }

    public SubLabelPaintFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#66000000"));
        paint.setTextSize(AppUtils.sp2px(13f));
        return paint;
    }

}
