/*
 * Binds the air quality section: a root LinearLayout, an AirConditionView, and six TextViews for
 * pm25, pm10, so2, no2, co and o3. Nothing is inflated here. bind takes a view that already
 * exists, resolves the seven children in order, and throws on the first one absent. After that,
 * the fields give direct access, so setting the arc and the six values needs no lookups.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.view.AirConditionView;

/**
 * Air quality on the weather page: the AQI arc and the six pollutant values.
 */
public final class LayoutAirQualityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * findViewById's generic result is cast on assignment in bind, so condition_view must be an
     * AirConditionView or a ClassCastException follows.
     */
    @NonNull
    public final AirConditionView conditionView;

    @NonNull
    public final TextView pm25Text;

    @NonNull
    public final TextView pm10Text;

    @NonNull
    public final TextView so2Text;

    @NonNull
    public final TextView no2Text;

    @NonNull
    public final TextView coText;

    @NonNull
    public final TextView o3Text;

    public LayoutAirQualityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AirConditionView conditionView,
            @NonNull TextView pm25Text,
            @NonNull TextView pm10Text,
            @NonNull TextView so2Text,
            @NonNull TextView no2Text,
            @NonNull TextView coText,
            @NonNull TextView o3Text) {
        this.rootLayout = rootLayout;
        this.conditionView = conditionView;
        this.pm25Text = pm25Text;
        this.pm10Text = pm10Text;
        this.so2Text = so2Text;
        this.no2Text = no2Text;
        this.coText = coText;
        this.o3Text = o3Text;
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
    public static LayoutAirQualityBinding bind(@NonNull View rootView) {
        // id always holds the id last tried; when the block is left by break, the throw below uses
        // it to name the missing view.
        int id;
        missingId: {
            id = R.id.condition_view;
            AirConditionView conditionView = rootView.findViewById(id);
            if (conditionView == null) {
                break missingId;
            }
            id = R.id.pm25_text;
            TextView pm25Text = rootView.findViewById(id);
            if (pm25Text == null) {
                break missingId;
            }
            id = R.id.pm10_text;
            TextView pm10Text = rootView.findViewById(id);
            if (pm10Text == null) {
                break missingId;
            }
            id = R.id.so2_text;
            TextView so2Text = rootView.findViewById(id);
            if (so2Text == null) {
                break missingId;
            }
            id = R.id.no2_text;
            TextView no2Text = rootView.findViewById(id);
            if (no2Text == null) {
                break missingId;
            }
            id = R.id.co_text;
            TextView coText = rootView.findViewById(id);
            if (coText == null) {
                break missingId;
            }
            id = R.id.o3_text;
            TextView o3Text = rootView.findViewById(id);
            if (o3Text == null) {
                break missingId;
            }
            // The root is cast, so the view passed in must be the section's LinearLayout itself,
            // not a parent that contains it.
            return new LayoutAirQualityBinding((LinearLayout) rootView, conditionView, pm25Text, pm10Text, so2Text, no2Text, coText, o3Text);
        }
        // The resource name, e.g. one ending in id/o3_text, makes the exception say which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
