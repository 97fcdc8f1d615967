/*
 * Binds an already inflated view of any root type to its forecast_list RecyclerView. There is no
 * inflate method, so callers pass a view to bind.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

public final class LayoutForecast15dBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind needs no cast and accepts any root class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView forecastList;

    /**
     * Stores both views unchecked; bind ensures forecastList was found.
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

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static LayoutForecast15dBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.forecast_list;
            // forecast_list must be a RecyclerView or a subclass, or the assignment throws
            // ClassCastException.
            RecyclerView forecastList = rootView.findViewById(id);
            if (forecastList == null) {
                break missingId;
            }
            return new LayoutForecast15dBinding(rootView, forecastList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
