package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.lib.view.SwipeDeleteRecyclerView;

/**
 * managerCity
 */
public final class ActivityCityManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as SwipeDeleteRecyclerView rather than RecyclerView, so callers reach it without a
     * cast.
     */
    @NonNull
    public final SwipeDeleteRecyclerView cityList;

    /**
     * Both views are required and stored. The LinearLayout is the root.
     */
    public ActivityCityManagerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull SwipeDeleteRecyclerView cityList) {
        this.rootLayout = rootLayout;
        this.cityList = cityList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
