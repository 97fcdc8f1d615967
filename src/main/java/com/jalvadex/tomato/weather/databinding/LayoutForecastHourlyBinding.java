/*
 * Binds the hourly forecast section: a root LinearLayout, a title and subtitle TextView, and a
 * HourlyForecastView. bind receives an existing view, looks up the three children in order, and
 * throws naming the first id not found. The view is not inflated in this class.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.view.horizonview.HourlyForecastView;

/**
 * The hourly forecast: highest and lowest temperature, and the hourly chart.
 */
public final class LayoutForecastHourlyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * This is a custom view cast implicitly from findViewById, so hourly_forecast_view must be a
     * HourlyForecastView or bind throws ClassCastException.
     */
    @NonNull
    public final HourlyForecastView hourlyForecastView;

    public LayoutForecastHourlyBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull HourlyForecastView hourlyForecastView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hourlyForecastView = hourlyForecastView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static LayoutForecastHourlyBinding bind(@NonNull View rootView) {
        // Each step assigns id before it searches, so the throw after the block always reports the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.hourly_forecast_view;
            HourlyForecastView hourlyForecastView = rootView.findViewById(id);
            if (hourlyForecastView == null) {
                break missingId;
            }
            // The cast of rootView requires the view passed in to be the section's LinearLayout
            // root.
            return new LayoutForecastHourlyBinding((LinearLayout) rootView, titleView, subtitleView, hourlyForecastView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
