package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.lib.view.swiperefresh.MySwipeRefreshLayout;
import com.jalvadex.tomato.weather.view.titanic.TitanicTextView;

/**
 * This binding has two MySwipeRefreshLayout fields. refreshLayout is the root that getRoot
 * returns, and bottomRefreshLayout is a separate one.
 */
public final class FragmentWeatherBinding implements ViewBinding {
    @NonNull
    public final MySwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final RecyclerView forecastList;

    @NonNull
    public final MySwipeRefreshLayout bottomRefreshLayout;

    @NonNull
    public final TextView cityNameText;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final TextView conditionText;

    /**
     * Typed as TitanicTextView, so its own methods need no cast.
     */
    @NonNull
    public final TitanicTextView titanicText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * All nine views are required and stored in the order passed. Swapping the two
     * MySwipeRefreshLayout arguments would make getRoot return the other one.
     */
    public FragmentWeatherBinding(
            @NonNull MySwipeRefreshLayout refreshLayout,
            @NonNull ViewFlipper viewFlipper,
            @NonNull RecyclerView forecastList,
            @NonNull MySwipeRefreshLayout bottomRefreshLayout,
            @NonNull TextView cityNameText,
            @NonNull TextView temperatureText,
            @NonNull TextView conditionText,
            @NonNull TitanicTextView titanicText,
            @NonNull TextView updateTimeText) {
        this.refreshLayout = refreshLayout;
        this.viewFlipper = viewFlipper;
        this.forecastList = forecastList;
        this.bottomRefreshLayout = bottomRefreshLayout;
        this.cityNameText = cityNameText;
        this.temperatureText = temperatureText;
        this.conditionText = conditionText;
        this.titanicText = titanicText;
        this.updateTimeText = updateTimeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return refreshLayout;
    }
}
