/*
 * Builds the faint background stroke for an AirConditionView. It uses the same 5dp width, round
 * caps and stroke style as ProgressPaintFactory, in black at alpha 0x20 (about 13%).
 */
package app.weather.paint;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.AppUtils;
import com.jalvadex.tomato.weather.view.AirConditionView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 工厂方法
 */
public final class TrackPaintFactory extends Lambda implements Function0 {
    public final AirConditionView view;

    public TrackPaintFactory(AirConditionView airConditionView) {
        super(0);
        this.view = airConditionView;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        AirConditionView airConditionView = this.view;
        paint.setColor(Color.parseColor("#20000000"));
        // Also writes the width back to the view. This factory and ProgressPaintFactory both set
        // the same 5dp, so their order does not matter.
        airConditionView.setStrokeWidth(AppUtils.dp2px(5.0f));
        paint.setStrokeWidth(airConditionView.getStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
