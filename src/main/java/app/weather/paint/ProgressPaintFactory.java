/*
 * Builds the arc stroke paint for one AirConditionView, in color_air_progress. The paint is
 * returned, and the view's stroke width is updated along the way.
 */
package app.weather.paint;

import android.graphics.Paint;

import app.util.AppUtils;
import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.view.AirConditionView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 工厂方法
 */
public final class ProgressPaintFactory extends Lambda implements Function0 {
    public final AirConditionView view;

    public ProgressPaintFactory(AirConditionView airConditionView) {
        super(0);
        this.view = airConditionView;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        AirConditionView airConditionView = this.view;
        paint.setColor(airConditionView.getResources().getColor(R.color.color_air_progress));
        // Side effect: writes a 5dp stroke width onto the view, then copies it into the paint, so
        // the paint and the view end up with the same width.
        airConditionView.setStrokeWidth(AppUtils.dp2px(5.0f));
        paint.setStrokeWidth(airConditionView.getStrokeWidth());
        // Round caps with STROKE style draw an outlined arc with rounded ends instead of a filled
        // shape.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
