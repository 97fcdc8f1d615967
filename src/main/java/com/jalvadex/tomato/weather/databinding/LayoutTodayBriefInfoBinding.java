/*
 * Binds today's brief info row: a root LinearLayout and three TextViews for humidity, wind and
 * pressure. bind takes an existing view, finds the three children in order, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;

/**
 * Today's humidity, wind and pressure.
 */
public final class LayoutTodayBriefInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final TextView windText;

    @NonNull
    public final TextView pressureText;

    public LayoutTodayBriefInfoBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView humidityText,
            @NonNull TextView windText,
            @NonNull TextView pressureText) {
        this.rootLayout = rootLayout;
        this.humidityText = humidityText;
        this.windText = windText;
        this.pressureText = pressureText;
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
    public static LayoutTodayBriefInfoBinding bind(@NonNull View rootView) {
        // Each lookup writes id first, so on break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.humidity_text;
            TextView humidityText = rootView.findViewById(id);
            if (humidityText == null) {
                break missingId;
            }
            id = R.id.wind_text;
            TextView windText = rootView.findViewById(id);
            if (windText == null) {
                break missingId;
            }
            id = R.id.pressure_text;
            TextView pressureText = rootView.findViewById(id);
            if (pressureText == null) {
                break missingId;
            }
            // rootView is cast, not searched, so it must be the LinearLayout root of this section.
            return new LayoutTodayBriefInfoBinding((LinearLayout) rootView, humidityText, windText, pressureText);
        }
        // For example, if pressure_text is absent, the message carries the name ending in
        // id/pressure_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
