/*
 * Pushes each Air reading emitted by LiveData into a WeatherFragment's views. onChanged writes the
 * AQI summary onto the fragment's city-name label. It then sets up the fragment's AirConditionView
 * gauge and redraws it, and finally fills the six pollutant text fields. It reads the fragment's
 * binding and airQualityBinding directly, so values must arrive only after the fragment has set
 * airQualityBinding; otherwise the first access throws.
 */
package app.weather.observers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.bean.Air;
import com.jalvadex.tomato.weather.databinding.LayoutAirQualityBinding;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;
import com.jalvadex.tomato.weather.view.AirConditionView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 空气质量观察者
 */
public final class AirQualityObserver implements Observer {

    /**
     * The fragment whose views this observer writes; it is held for the observer's lifetime.
     */
    public final WeatherFragment fragment;

    public AirQualityObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast assumes every emitted value is an Air; any other type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        WeatherFragment weatherFragment = this.fragment;
        Air air = (Air) obj;
        Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
        // These checks throw NullPointerException on null, so a null emission fails before any
        // view changes.
        Intrinsics.checkNotNullExpressionValue(air, "it");
        // Only on API 23 and above does the label get the AQI text and tint and become visible.
        // Below that it is set to gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            weatherFragment.binding.cityNameText.setText(weatherFragment.getString(R.string.air_condition_format, air.getAqi(), air.getCategory()));
            TextView textView = weatherFragment.binding.cityNameText;
            Context fragmentContext = weatherFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
            String aqi = air.getAqi();
            Intrinsics.checkNotNullParameter(fragmentContext, "context");
            Intrinsics.checkNotNullParameter(aqi, "aqi");
            // parseInt throws NumberFormatException if the AQI string is not a plain integer. In
            // that case the label text is already set but not yet tinted or shown.
            int aqiValue = Integer.parseInt(aqi);
            // 按 AQI 区间取 1~6 级颜色
            int level = aqiValue <= 50 ? 1 : aqiValue <= 100 ? 2 : aqiValue <= 150 ? 3 : aqiValue <= 200 ? 4 : aqiValue <= 300 ? 5 : 6;
            // The color resource is looked up by name at runtime: AQI 120 gives level 3 and looks
            // up color_air_leaf_3. A missing name gives identifier 0, and getColor then throws.
            int identifier = fragmentContext.getResources().getIdentifier(Intrinsics.stringPlus("color_air_leaf_", Integer.valueOf(level)), "color", fragmentContext.getPackageName());
            // Tints the label's compound drawables, not its text.
            TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(fragmentContext.getResources().getColor(identifier)));
            weatherFragment.binding.cityNameText.setVisibility(View.VISIBLE);
        } else {
            weatherFragment.binding.cityNameText.setVisibility(View.GONE);
        }
        // Each access re-reads airQualityBinding and throws UninitializedPropertyAccessException
        // while it is null. Nothing below runs before the fragment sets that binding.
        LayoutAirQualityBinding layoutAirQualityBinding = weatherFragment.airQualityBinding;
        if (layoutAirQualityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        AirConditionView airConditionView = layoutAirQualityBinding.conditionView;
        // Parsed again from the same string as above; on devices below API 23 this is the first
        // parse.
        int aqiNumber = Integer.parseInt(air.getAqi());
        String category = air.getCategory();
        Objects.requireNonNull(airConditionView);
        Intrinsics.checkNotNullParameter(category, "condition");
        airConditionView.aqi = aqiNumber;
        // Maps AQI 0-500 onto a 300-degree arc: AQI 120 gives 120*300/500 = 72 degrees. Nothing
        // clamps the value, so AQI above 500 gives more than 300 degrees.
        airConditionView.sweepAngle = (aqiNumber * 300) / 500.0f;
        airConditionView.condition = category;
        float divisor = 2;
        // Each offset is minus half the measured text width, so text 40px wide gives -20. That is
        // the shift that centers text on an x coordinate.
        airConditionView.numOffsetX = (-airConditionView.getNumPaint().measureText(String.valueOf(aqiNumber))) / divisor;
        airConditionView.rangeOffsetX = (-airConditionView.getRangePaint().measureText(category)) / divisor;
        Paint progressPaint = airConditionView.getProgressPaint();
        Context context = airConditionView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String aqiText = String.valueOf(aqiNumber);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(aqiText, "aqi");
        // Turns the parsed number back into a string and parses it again. It picks the level with
        // the same thresholds as the label tint, so the arc color matches the label's drawable
        // tint.
        int progressAqi = Integer.parseInt(aqiText);
        progressPaint.setColor(context.getResources().getColor(context.getResources().getIdentifier(Intrinsics.stringPlus("color_air_leaf_", Integer.valueOf(progressAqi <= 50 ? 1 : progressAqi <= 100 ? 2 : progressAqi <= 150 ? 3 : progressAqi <= 200 ? 4 : progressAqi <= 300 ? 5 : 6)), "color", context.getPackageName())));
        // Schedules a redraw so the new angle, text and color appear.
        airConditionView.invalidate();
        LayoutAirQualityBinding pm25Binding = weatherFragment.airQualityBinding;
        if (pm25Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        // Pollutant values are shown as the raw strings from Air, without parsing.
        pm25Binding.pm25Text.setText(air.getPm2p5());
        LayoutAirQualityBinding so2Binding = weatherFragment.airQualityBinding;
        if (so2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        so2Binding.so2Text.setText(air.getSo2());
        LayoutAirQualityBinding coBinding = weatherFragment.airQualityBinding;
        if (coBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        coBinding.coText.setText(air.getCo());
        LayoutAirQualityBinding pm10Binding = weatherFragment.airQualityBinding;
        if (pm10Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        pm10Binding.pm10Text.setText(air.getPm10());
        LayoutAirQualityBinding no2Binding = weatherFragment.airQualityBinding;
        if (no2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        no2Binding.no2Text.setText(air.getNo2());
        LayoutAirQualityBinding o3Binding = weatherFragment.airQualityBinding;
        // The last field uses the same null check with its branches swapped; the behavior is
        // identical.
        if (o3Binding != null) {
            o3Binding.o3Text.setText(air.getO3());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
    }
}
