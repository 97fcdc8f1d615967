package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCityManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView cityIcon;

    @NonNull
    public final TextView cityNameText;

    /**
     * All three views are required and stored. rootLayout, a LinearLayout, is the root.
     */
    public ItemCityManagerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView cityIcon,
            @NonNull TextView cityNameText) {
        this.rootLayout = rootLayout;
        this.cityIcon = cityIcon;
        this.cityNameText = cityNameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
