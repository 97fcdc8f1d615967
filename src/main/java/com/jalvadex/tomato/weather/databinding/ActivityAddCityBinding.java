package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 添加城市应用
 */
public final class ActivityAddCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * This is an AutoCompleteTextView, so it can show completion suggestions as well as take typed
     * input.
     */
    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final RecyclerView hotCityList;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView titleText;

    /**
     * topLayout is accepted but not stored. Every other view is kept in a field of the same name.
     */
    public ActivityAddCityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AutoCompleteTextView searchInput,
            @NonNull LinearLayout topLayout,
            @NonNull RecyclerView searchResultList,
            @NonNull RecyclerView hotCityList,
            @NonNull TextView cancelText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchResultList = searchResultList;
        this.hotCityList = hotCityList;
        this.cancelText = cancelText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
