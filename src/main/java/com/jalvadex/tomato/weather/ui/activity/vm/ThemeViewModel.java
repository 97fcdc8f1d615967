package com.jalvadex.tomato.weather.ui.activity.vm;

import androidx.lifecycle.MutableLiveData;

import com.jalvadex.tomato.weather.ui.base.BaseViewModel;

/**
 * Theme's view model: pluginDownloaded is posted true once the skin plugin is downloaded and its
 * path stored (DownPluginCoroutine).
 */
public final class ThemeViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> pluginDownloaded = new MutableLiveData<>();
}
