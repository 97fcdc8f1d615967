/*
 * Binds one day's row of the 15-day forecast: a root LinearLayout, week and date labels, day and
 * night weather texts with PluginImageView icons, a TempChart, and two wind texts. There is no
 * inflate method here. The row view is built elsewhere and handed to bind, which resolves the nine
 * children in a fixed order and stops at the first id it does not find. Each field then points
 * straight at its view, so filling a row needs no further lookups.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.view.TempChart;
import com.jalvadex.tomato.weather.view.plugin.PluginImageView;

/**
 * One day of the 15-day forecast: day weather and icon, the temperature chart piece, night icon and weather, wind.
 */
public final class ItemForecast15Binding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so the row's root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView dayWeatherText;

    @NonNull
    public final PluginImageView dayIconImage;

    @NonNull
    public final TempChart tempChart;

    @NonNull
    public final PluginImageView nightIconImage;

    @NonNull
    public final TextView nightWeatherText;

    @NonNull
    public final TextView windDirText;

    @NonNull
    public final TextView windScaleText;

    public ItemForecast15Binding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView weekText,
            @NonNull TextView dateText,
            @NonNull TextView dayWeatherText,
            @NonNull PluginImageView dayIconImage,
            @NonNull TempChart tempChart,
            @NonNull PluginImageView nightIconImage,
            @NonNull TextView nightWeatherText,
            @NonNull TextView windDirText,
            @NonNull TextView windScaleText) {
        this.rootLayout = rootLayout;
        this.weekText = weekText;
        this.dateText = dateText;
        this.dayWeatherText = dayWeatherText;
        this.dayIconImage = dayIconImage;
        this.tempChart = tempChart;
        this.nightIconImage = nightIconImage;
        this.nightWeatherText = nightWeatherText;
        this.windDirText = windDirText;
        this.windScaleText = windScaleText;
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
    public static ItemForecast15Binding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.week_text;
            TextView weekText = rootView.findViewById(id);
            if (weekText == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.day_weather_text;
            TextView dayWeatherText = rootView.findViewById(id);
            if (dayWeatherText == null) {
                break missingId;
            }
            // findViewById is generic, so the assignment to PluginImageView casts implicitly. If
            // day_icon_image is a plain ImageView, this throws ClassCastException rather than
            // taking the missing-id path.
            id = R.id.day_icon_image;
            PluginImageView dayIconImage = rootView.findViewById(id);
            if (dayIconImage == null) {
                break missingId;
            }
            // The same implicit cast applies here: temp_chart must be a TempChart or a subclass of
            // it.
            id = R.id.temp_chart;
            TempChart tempChart = rootView.findViewById(id);
            if (tempChart == null) {
                break missingId;
            }
            // As with the day icon, night_icon_image must be a PluginImageView.
            id = R.id.night_icon_image;
            PluginImageView nightIconImage = rootView.findViewById(id);
            if (nightIconImage == null) {
                break missingId;
            }
            id = R.id.night_weather_text;
            TextView nightWeatherText = rootView.findViewById(id);
            if (nightWeatherText == null) {
                break missingId;
            }
            id = R.id.wind_dir_text;
            TextView windDirText = rootView.findViewById(id);
            if (windDirText == null) {
                break missingId;
            }
            id = R.id.wind_scale_text;
            TextView windScaleText = rootView.findViewById(id);
            if (windScaleText == null) {
                break missingId;
            }
            // All nine lookups succeeded. Only the root cast can still fail, with
            // ClassCastException, if the row's root is not a LinearLayout.
            return new ItemForecast15Binding((LinearLayout) rootView, weekText, dateText, dayWeatherText, dayIconImage, tempChart, nightIconImage, nightWeatherText, windDirText, windScaleText);
        }
        // This is reached only through a break. For example, if every view but wind_scale_text
        // exists, id is R.id.wind_scale_text and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
