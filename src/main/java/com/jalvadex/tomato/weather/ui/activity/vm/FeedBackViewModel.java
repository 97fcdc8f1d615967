package com.jalvadex.tomato.weather.ui.activity.vm;

import androidx.lifecycle.MutableLiveData;

import com.jalvadex.tomato.weather.ui.base.BaseViewModel;

/**
 * Feedback's view model: the server's answer to a sent feedback (FeedBackSendCoroutine).
 */
public final class FeedBackViewModel extends BaseViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();
}
