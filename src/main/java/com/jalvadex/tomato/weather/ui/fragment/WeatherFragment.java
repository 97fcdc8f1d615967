package com.jalvadex.tomato.weather.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.adapter.Forecast15dAdapter;
import com.jalvadex.tomato.weather.adapter.Forecast3dAdapter;
import com.jalvadex.tomato.weather.bean.Daily;
import com.jalvadex.tomato.weather.bean.Now;
import com.jalvadex.tomato.weather.bean.TempUnit;
import com.jalvadex.tomato.weather.databinding.FragmentWeatherBinding;
import com.jalvadex.tomato.weather.databinding.LayoutAirQualityBinding;
import com.jalvadex.tomato.weather.databinding.LayoutForecast15dBinding;
import com.jalvadex.tomato.weather.databinding.LayoutForecastHourlyBinding;
import com.jalvadex.tomato.weather.databinding.LayoutSunMoonBinding;
import com.jalvadex.tomato.weather.databinding.LayoutTodayBriefInfoBinding;
import com.jalvadex.tomato.weather.ui.activity.vm.MainViewModel;
import com.jalvadex.tomato.weather.ui.fragment.vm.WeatherViewModel;

import app.base.util.TempUtils;
import app.common.AppConfig;
import app.weather.observers.AirQualityObserver;
import app.weather.observers.CurrentWeatherObserver;
import app.weather.observers.ForecastObserver;
import app.weather.observers.HourlyForecastObserver;
import app.weather.observers.SwipeRefreshListener;
import app.weather.observers.WarningObserver;
import app.weather.observers.WeatherStateObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One city's page on Home: current weather, 24 hours, 3 and 15 days, air quality, warnings, sun
 * and moon. The city id comes in the arguments under cityIdKey; WeatherViewModel loads the data
 * and the observers in app.weather.observers show it. Pulling the page down reloads it.
 */
public final class WeatherFragment extends Fragment {
    /** The argument key of the city id. */
    public final String cityIdKey = "city_id";
    public FragmentWeatherBinding binding;
    public LayoutAirQualityBinding airQualityBinding;
    public LayoutSunMoonBinding sunMoonBinding;
    public LayoutTodayBriefInfoBinding todayBriefInfoBinding;
    public LayoutForecastHourlyBinding forecastHourlyBinding;
    /** The first day of the forecast. */
    public Daily today;
    /** The 3-day list. */
    public RecyclerView.Adapter adapter;
    /** The 15-day list. */
    public Forecast15dAdapter forecastAdapter;
    public String currentIcon;
    public String currentTemp;
    public MainViewModel mainViewModel;
    public WeatherViewModel viewModel;
    /** The current weather shown; null until it has loaded. */
    public Now weatherData;
    private final List<Daily> forecastList = new ArrayList<>();

    /** The days both forecast lists show. */
    public List<Daily> getForecastList() {
        return forecastList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WeatherViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeatherBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        todayBriefInfoBinding = LayoutTodayBriefInfoBinding.bind(root.findViewById(R.id.today_brief_info));
        forecastHourlyBinding = LayoutForecastHourlyBinding.bind(root.findViewById(R.id.forecast_hourly));
        LayoutForecast15dBinding forecast15dBinding = LayoutForecast15dBinding.bind(root.findViewById(R.id.forecast_15d));
        airQualityBinding = LayoutAirQualityBinding.bind(root.findViewById(R.id.air_quality));
        sunMoonBinding = LayoutSunMoonBinding.bind(root.findViewById(R.id.sun_moon));
        adapter = new Forecast3dAdapter(requireContext(), forecastList);
        binding.forecastList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.forecastList.setAdapter(adapter);
        forecastAdapter = new Forecast15dAdapter(requireContext(), forecastList);
        forecast15dBinding.forecastList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        forecast15dBinding.forecastList.setAdapter(forecastAdapter);
        // The inner layout takes the pull and shows the loading spinner; the outer one would
        // catch every pull before it.
        binding.refreshLayout.setEnabled(false);
        binding.bottomRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.nowLiveData.observe(owner, new CurrentWeatherObserver(this));
        viewModel.hourlyLiveData.observe(owner, new HourlyForecastObserver(this));
        viewModel.forecastLiveData.observe(owner, new ForecastObserver(this));
        viewModel.airLiveData.observe(owner, new AirQualityObserver(this));
        viewModel.warningLiveData.observe(owner, new WarningObserver(this));
        viewModel.state.observe(owner, new WeatherStateObserver(this));
        if (viewModel.nowLiveData.getValue() == null) {
            // The loading text shows until the current weather arrives.
            binding.titanicText.setVisibility(View.VISIBLE);
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the shown page is resumed: Home's background follows its weather.
        if (currentIcon != null) {
            mainViewModel.background.postValue(currentIcon);
        }
    }

    /**
     * Loads the page again (from the service, or within the cache time from the cache).
     */
    public void refresh() {
        viewModel.loadData(requireArguments().getString(cityIdKey));
    }

    /**
     * Shows the current temperature in the chosen unit and when it was observed, and hides the
     * loading text.
     */
    public void updateTodayInfo() {
        if (TempUnit.HUA.INSTANCE.getTag().equals(AppConfig.unit)) {
            binding.temperatureText.setText(TempUtils.toFahrenheit(currentTemp) + "°F");
        } else {
            binding.temperatureText.setText(currentTemp + "°C");
        }
        String obsTime = weatherData == null ? null : weatherData.getObsTime();
        // The service's time is like "2024-06-30T21:40+08:00": the page shows "21:40".
        if (obsTime != null && obsTime.length() >= 16) {
            binding.updateTimeText.setText(getString(R.string.update_time_format, obsTime.substring(11, 16)));
        }
        binding.titanicText.setVisibility(View.GONE);
    }
}
