package com.jalvadex.tomato.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutForecast15dBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView forecastList;

    /**
     * The root is typed only as View, so any view type can be passed as the root.
     */
    public LayoutForecast15dBinding(
            @NonNull View rootView,
            @NonNull RecyclerView forecastList) {
        this.rootView = rootView;
        this.forecastList = forecastList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
