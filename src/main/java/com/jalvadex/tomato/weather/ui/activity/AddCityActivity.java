/*
 * Adds a city to the saved list. Each non-empty text typed in the search box builds a new
 * SearchAdapter over the shared cityList and starts a lookup. Taps on hot or history names start a
 * name search. Tapping the location text leads to a single AMap fix. The observers in
 * app.ui.launch react to each SearchViewModel LiveData by filling the lists, showing errors or
 * finishing, and they reach back into this activity through its public members.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jalvadex.tomato.weather.adapter.SearchAdapter;
import com.jalvadex.tomato.weather.adapter.TopCityAdapter;
import com.jalvadex.tomato.weather.bean.CityBean;
import com.jalvadex.tomato.weather.bean.Location;
import com.jalvadex.tomato.weather.databinding.ActivityAddCityBinding;
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel;
import com.jalvadex.tomato.weather.ui.base.BaseVmActivity;

import app.network.UiState;
import app.ui.launch.AddCityCitiesObserver;
import app.ui.launch.AddCityErrorObserver;
import app.ui.launch.AddCityFinishObserver;
import app.ui.launch.AddCityHistoryObserver;
import app.ui.launch.AddCityLocationClickListener;
import app.ui.launch.AddCityLocationObserver;
import app.ui.launch.AddCityNameObserver;
import app.ui.launch.AddCitySelectObserver;
import app.ui.launch.AddCityStateObserver;
import app.ui.launch.vm.SearchLocationListener;
import app.ui.launch.vm.SearchTaskByName;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Adds a city: by a typed name (the lookup's matches), a hot city, a city picked before, or the
 * located district (as the local city). Once stored it opens Home when it came from the splash,
 * else it goes back.
 */
public final class AddCityActivity extends BaseVmActivity<ActivityAddCityBinding, SearchViewModel> {
    /** Set from the "fromSplash" extra. */
    public boolean openHomeOnDone;
    /**
     * Replaced on every text change; historyAdapter is public so its observer can refresh it.
     */
    public RecyclerView.Adapter cityAdapter;
    public RecyclerView.Adapter historyAdapter;
    /**
     * Every SearchAdapter is built over this list, so observers that refill it change what the
     * current adapter shows.
     */
    private final ArrayList<CityBean> cityList = new ArrayList<>();
    private final ArrayList<String> historyList = new ArrayList<>();
    private final ArrayList<String> topCityList = new ArrayList<>();

    @Override
    public ActivityAddCityBinding getBinding() {
        return ActivityAddCityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntent(Intent intent) {
        // It defaults to false, so without the extra the screen goes back once a city is stored.
        openHomeOnDone = intent.getBooleanExtra("fromSplash", false);
    }

    @Override
    public void initData() {
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        binding.hotCityList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.historyList.setLayoutManager(new GridLayoutManager(this, 3));
        // A tap on a hot city name runs searchByName.
        binding.hotCityList.setAdapter(new TopCityAdapter(topCityList, this::searchByName));
        historyAdapter = new TopCityAdapter(historyList, this::searchByName);
        binding.historyList.setAdapter(historyAdapter);
    }

    @Override
    public void initView() {
        // Each observer holds this activity and is tied to its lifecycle, so it stops when the
        // activity is destroyed.
        viewModel.state.observe(this, new AddCityStateObserver(this));
        viewModel.locations.observe(this, new AddCityCitiesObserver(this));
        viewModel.history.observe(this, new AddCityHistoryObserver(this));
        viewModel.district.observe(this, new AddCityNameObserver(this));
        viewModel.currentLocation.observe(this, new AddCityLocationObserver(this));
        viewModel.pickedLocation.observe(this, new AddCitySelectObserver(this));
        viewModel.error.observe(this, new AddCityErrorObserver(this));
        viewModel.cityAdded.observe(this, new AddCityFinishObserver(this));
        viewModel.suggestions.observe(this, list -> {
            // The adapter keeps a reference to topCityList, so the list is refilled in place
            // rather than replaced before the adapter is notified.
            topCityList.clear();
            topCityList.addAll(list);
            binding.hotCityList.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void initListeners() {
        binding.locationText.setOnClickListener(new AddCityLocationClickListener(this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each non-empty text is looked up; its matches are listed with the text coloured.
            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString().trim();
                // Blank or whitespace-only text starts no lookup, and the previous matches stay
                // listed.
                if (name.isEmpty()) {
                    return;
                }
                // A new adapter per text keeps the coloured part equal to the typed name. A picked
                // match is added with isLocal false.
                cityAdapter = new SearchAdapter(AddCityActivity.this, cityList, name, city -> {
                    viewModel.addCity(city, false);
                    return Unit.INSTANCE;
                });
                binding.searchResultList.setAdapter(cityAdapter);
                // Runs through launch, so state goes to Loading and then Error or Empty.
                viewModel.searchCity(name);
            }
        });
    }

    @Override
    public void loadData() {
        // Both use launchSafe, so their failures are dropped and state is untouched.
        viewModel.getTopCity();
        viewModel.loadHistory();
    }

    private Unit searchByName(String name) {
        // Runs through launch, so a hot or history tap drives state the same way a typed lookup
        // does.
        viewModel.launch(new SearchTaskByName(false, name, viewModel, null));
        return Unit.INSTANCE;
    }

    public final ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public final ArrayList<String> getHistoryList() {
        return historyList;
    }

    /** cityName is "<province>-<city>", as SearchAdapter splits it. */
    public final CityBean toCityBean(Location location) {
        CityBean bean = new CityBean();
        bean.setCityId(location.getId());
        // For example, adm1 "Guangdong" and name "Shenzhen" give "Guangdong-Shenzhen".
        bean.setCityName(location.getAdm1() + "-" + location.getName());
        bean.setAdminArea(location.getAdm2());
        bean.setCnty(location.getCountry());
        return bean;
    }

    /** A new locate hides the last error. */
    public final void onLocationClick() {
        binding.cancelText.setVisibility(View.GONE);
    }

    /** One location fix: SearchLocationListener hands on the district and ends the loading. */
    public final void startLocation() {
        // Loading is set before the client starts, so the waiting state shows while the fix is
        // pending.
        viewModel.state.setValue(new UiState.Loading("正在定位..."));
        // The application context keeps the client from holding this activity.
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        // Once-location gives a single fix, and then the client stops locating.
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(new SearchLocationListener(viewModel, client));
        client.startLocation();
    }
}
