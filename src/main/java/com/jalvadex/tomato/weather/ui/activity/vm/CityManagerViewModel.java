package com.jalvadex.tomato.weather.ui.activity.vm;

import androidx.lifecycle.MutableLiveData;

import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.base.BaseViewModel;

import java.util.List;

/**
 * City manager's view model: the saved cities in their order (CityLoadCoroutine).
 */
public final class CityManagerViewModel extends BaseViewModel {
    public final MutableLiveData<List<CityEntity>> cities = new MutableLiveData<>();
}
