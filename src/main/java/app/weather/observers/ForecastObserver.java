/*
 * Applies a list of daily forecasts to a WeatherFragment on each LiveData emission. The first
 * entry becomes the fragment's today. It drives the sun and moon arcs and the moon-phase text,
 * with the current HH:mm as the arc position. The whole list then replaces the fragment's forecast
 * list, and both adapters are refreshed. The list is also scanned for the lowest minimum and
 * highest maximum temperatures, which go into forecastAdapter's globalMin and globalMax.
 */
package app.weather.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.adapter.Forecast15dAdapter;
import com.jalvadex.tomato.weather.bean.Daily;
import com.jalvadex.tomato.weather.databinding.LayoutSunMoonBinding;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;
import com.jalvadex.tomato.weather.view.skyview.SunView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 预报信息观察者
 */
public final class ForecastObserver implements Observer {

    public final WeatherFragment fragment;

    public ForecastObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherFragment weatherFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(weatherFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Local device time in 24-hour form, such as 14:05, passed to both arcs as the current
        // time.
        String timeStr = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(timeStr, "simpleDateFormat.format(date)");
        // The list must be non-empty: get(0) throws on an empty list.
        weatherFragment.today = (Daily) list.get(0);
        // Each sunMoonBinding access throws UninitializedPropertyAccessException if the fragment
        // has not yet set it.
        LayoutSunMoonBinding layoutSunMoonBinding = weatherFragment.sunMoonBinding;
        String moonPhase = null;
        if (layoutSunMoonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sunMoonBinding");
            throw null;
        }
        SunView sunView = layoutSunMoonBinding.sunView;
        // daily keeps the first entry and is reused below to seed the min/max scan.
        Daily daily = weatherFragment.today;
        String sunrise = daily == null ? null : daily.getSunrise();
        Daily sunsetDaily = weatherFragment.today;
        sunView.setTimes(sunrise, sunsetDaily == null ? null : sunsetDaily.getSunset(), timeStr);
        LayoutSunMoonBinding moonBinding = weatherFragment.sunMoonBinding;
        if (moonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sunMoonBinding");
            throw null;
        }
        SunView moonView = moonBinding.moonView;
        Daily moonriseDaily = weatherFragment.today;
        String moonrise = moonriseDaily == null ? null : moonriseDaily.getMoonrise();
        Daily moonsetDaily = weatherFragment.today;
        moonView.setTimes(moonrise, moonsetDaily == null ? null : moonsetDaily.getMoonset(), timeStr);
        LayoutSunMoonBinding phaseBinding = weatherFragment.sunMoonBinding;
        if (phaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sunMoonBinding");
            throw null;
        }
        TextView textView = phaseBinding.moonPhaseText;
        Daily phaseDaily = weatherFragment.today;
        if (phaseDaily != null) {
            moonPhase = phaseDaily.getMoonPhase();
        }
        textView.setText(moonPhase);
        // Clears and refills the fragment's list in place, so the list object stays the same and
        // only its contents change.
        weatherFragment.getForecastList().clear();
        weatherFragment.getForecastList().addAll(list);
        RecyclerView.Adapter adapter = weatherFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // daily has no null check here, so a null first entry fails at this parse. Temperatures
        // must be integer strings, or parseInt throws.
        int todayMin = Integer.parseInt(daily.getTempMin());
        int todayMax = Integer.parseInt(daily.getTempMax());
        Iterator it = weatherFragment.getForecastList().iterator();
        // The scan starts from today's values and then visits every day, today included. Minimums
        // 3, 1 and 5 give minTemp 1.
        int minTemp = todayMin;
        int maxTemp = todayMax;
        while (it.hasNext()) {
            Daily day = (Daily) it.next();
            minTemp = Math.min(Integer.parseInt(day.getTempMin()), minTemp);
            maxTemp = Math.max(Integer.parseInt(day.getTempMax()), maxTemp);
        }
        // Only forecastAdapter receives the range; adapter above is refreshed without it.
        Forecast15dAdapter forecast15dAdapter = weatherFragment.forecastAdapter;
        if (forecast15dAdapter != null) {
            forecast15dAdapter.globalMin = minTemp;
            forecast15dAdapter.globalMax = maxTemp;
            forecast15dAdapter.notifyDataSetChanged();
        }
    }
}
