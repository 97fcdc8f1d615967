/*
 * Observer for the current conditions on the weather screen. It stores the icon, temperature and
 * full record on the fragment, queues the icon update until resumed, and fills the condition text
 * and the brief humidity, wind and pressure fields.
 */
package app.weather.observers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.bean.Now;
import com.jalvadex.tomato.weather.databinding.LayoutTodayBriefInfoBinding;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

import android.view.View;

public final class CurrentWeatherObserver implements Observer {
    public final WeatherFragment fragment;

    public CurrentWeatherObserver(WeatherFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(Object obj) {

        Now now = (Now) obj;

        fragment.currentIcon = now.getIcon();
        fragment.currentTemp = now.getTemp();
        // launchWhenResumed holds the icon task until the fragment is resumed, while the text
        // fields below are set right away.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new WeatherNowIconTask(fragment, now, null));

        fragment.binding.conditionText.setText(now.getText());
        fragment.binding.updateTimeText.setVisibility(View.VISIBLE);
        // weatherData and the current icon and temperature are all set before updateTodayInfo() is
        // called.
        fragment.weatherData = now;
        fragment.updateTodayInfo();
        LayoutTodayBriefInfoBinding layoutTodayBriefInfoBinding2 = fragment.todayBriefInfoBinding;
        // Values are shown as given plus a suffix, e.g. humidity 65 gives "65%" and pressure 1012
        // gives "1012hpa"; wind joins direction and scale, then 级.
        layoutTodayBriefInfoBinding2.humidityText.setText(now.getHumidity() + "%");
        LayoutTodayBriefInfoBinding layoutTodayBriefInfoBinding3 = fragment.todayBriefInfoBinding;
        layoutTodayBriefInfoBinding3.windText.setText(now.getWindDir() + now.getWindScale() + "级");
        LayoutTodayBriefInfoBinding layoutTodayBriefInfoBinding4 = fragment.todayBriefInfoBinding;
        layoutTodayBriefInfoBinding4.pressureText.setText(now.getPressure() + "hpa");
    }
}
