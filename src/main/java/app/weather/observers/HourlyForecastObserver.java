/*
 * Turns the hourly forecast list into the data of the hourly chart. It keeps at most the first 24
 * entries, gives each entry's icon a day or night suffix from its hour, and finds the highest and
 * lowest temperature. The list, those bounds and the points where the icon changes go to the
 * HourlyForecastView, which is then redrawn. The title and subtitle show the highest and lowest,
 * in °F when the configured unit is the HUA tag and in °C otherwise.
 */
package app.weather.observers;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.bean.Hourly;
import com.jalvadex.tomato.weather.bean.TempUnit;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;
import com.jalvadex.tomato.weather.view.horizonview.HourlyForecastView;

import app.base.util.TempUtils;
import app.common.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HourlyForecastObserver implements Observer {

    public final WeatherFragment fragment;

    public HourlyForecastObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List hourlyForecastList = (List) obj;

        ArrayList arrayList = new ArrayList();
        // take at most the first 24 hours
        int lastIndex = 23;
        // lastIndex ends as the smaller of 23 and size - 1: 30 entries keep indexes 0 to 23, 10
        // entries keep 0 to 9, and an empty list gives -1 so the loop is skipped.
        if (hourlyForecastList.size() <= 23) {
            lastIndex = hourlyForecastList.size() - 1;
        }
        int index = 0;
        if (lastIndex >= 0) {
            int i3 = 0;
            while (true) {
                int next = i3 + 1;
                arrayList.add(hourlyForecastList.get(i3));
                String iconDay = ((Hourly) arrayList.get(i3)).getIcon().replaceAll("[dn]$", "");
                String fxTime = ((Hourly) arrayList.get(i3)).getFxTime();
                // hour of the forecast time, read from the end of the time string
                String substring = fxTime.substring(fxTime.length() - 11, fxTime.length() - 9);
                // For example, a time ending in "13:00+08:00" gives 13. Hours 6 to 19 get the "d"
                // suffix and all others get "n". The suffix is set on the same Hourly objects the
                // input list holds, so one left by an earlier delivery is dropped first.
                int time = Integer.parseInt(substring);
                if (6 <= time && time < 20) {
                    ((Hourly) arrayList.get(i3)).setIcon(iconDay + "d");
                } else {
                    ((Hourly) arrayList.get(i3)).setIcon(iconDay + "n");
                }
                if (i3 == lastIndex) {
                    break;
                }
                i3 = next;
            }
        }
        // Both bounds start from the first entry's temperature, parsed as a whole number, and
        // widen over the kept entries.
        int lowestTemp = Integer.parseInt(((Hourly) arrayList.get(0)).getTemp());
        int size = arrayList.size();
        int highestTemp = lowestTemp;
        for (int k = 0; k < size; k++) {
            int temp = Integer.parseInt(((Hourly) arrayList.get(k)).getTemp());
            lowestTemp = Math.min(temp, lowestTemp);
            highestTemp = Math.max(temp, highestTemp);
        }
        fragment.forecastHourlyBinding.hourlyForecastView.setHighestTemp(highestTemp);
        fragment.forecastHourlyBinding.hourlyForecastView.setLowestTemp(lowestTemp);
        // With a flat forecast, e.g. every hour at 20, the lowest is set to 19, so the two bounds
        // always differ by at least one.
        if (highestTemp == lowestTemp) {
            fragment.forecastHourlyBinding.hourlyForecastView.setLowestTemp(lowestTemp - 1);
        }
        HourlyForecastView hourlyForecastView = fragment.forecastHourlyBinding.hourlyForecastView;
        hourlyForecastView.hourlyData = arrayList;
        int hourCount = arrayList.size();
        // hourCount is a static field, so this count is shared by every HourlyForecastView.
        HourlyForecastView.hourCount = hourCount;
        hourlyForecastView.iconBreaks = new ArrayList<>();
        // mark the positions where the icon changes
        String iconBefore = "";
        for (Hourly hourly : (ArrayList<Hourly>) arrayList) {
            // An index is recorded when its icon differs from the last recorded one, except the
            // final index, which is appended once after the loop; icons 1d, 1d, 2d, 2d, 1n give
            // breaks 0, 2, 4.
            if (!hourly.getIcon().equals(iconBefore) && index != hourCount - 1) {
                hourlyForecastView.iconBreaks.add(Integer.valueOf(index));
                iconBefore = hourly.getIcon();
            }
            index++;
        }
        hourlyForecastView.iconBreaks.add(Integer.valueOf(hourCount - 1));
        hourlyForecastView.invalidate();
        if (Objects.equals(AppConfig.unit, TempUnit.HUA.INSTANCE.getTag())) {
            // Only the displayed text is converted; the bounds given to the view stay as parsed.
            fragment.forecastHourlyBinding.titleView.setText(TempUtils.toFahrenheit(String.valueOf(highestTemp)) + "\u00b0F");
            fragment.forecastHourlyBinding.subtitleView.setText(TempUtils.toFahrenheit(String.valueOf(lowestTemp)) + "\u00b0F");
        } else {
            fragment.forecastHourlyBinding.titleView.setText(highestTemp + "\u00b0C");
            fragment.forecastHourlyBinding.subtitleView.setText(lowestTemp + "\u00b0C");
        }
    }
}
