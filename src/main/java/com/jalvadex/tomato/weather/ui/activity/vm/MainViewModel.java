package com.jalvadex.tomato.weather.ui.activity.vm;

import androidx.lifecycle.MutableLiveData;

import com.jalvadex.tomato.weather.bean.VersionBean;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.base.BaseViewModel;

import java.util.List;

/**
 * Home's view model: the saved cities (GetCitiesCoroutine), a newer version
 * (CheckVersionCoroutine) and the weather code of the shown page, which picks Home's background.
 */
public final class MainViewModel extends BaseViewModel {
    public final MutableLiveData<List<CityEntity>> cityList = new MutableLiveData<>();
    public final MutableLiveData<VersionBean> upgradeInfo = new MutableLiveData<>();
    public final MutableLiveData<String> background = new MutableLiveData<>();
}
