package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTopCityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView cityText;

    /**
     * Same shape as ItemSearchingBinding: a RelativeLayout root holding one required cityText.
     */
    public ItemTopCityBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView cityText) {
        this.rootLayout = rootLayout;
        this.cityText = cityText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
