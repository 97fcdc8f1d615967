/*
 * Binds fragment_weather, whose root is a MySwipeRefreshLayout, to a ViewFlipper, a RecyclerView,
 * a second MySwipeRefreshLayout found inside the tree, a TitanicTextView and four TextViews.
 * inflate takes a parent for LayoutParams and attaches to it only on request. bind resolves eight
 * ids in order and throws NullPointerException naming the first missing one.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

import com.jalvadex.tomato.lib.view.swiperefresh.MySwipeRefreshLayout;
import com.jalvadex.tomato.weather.view.titanic.TitanicTextView;
import com.jalvadex.tomato.weather.R;

public final class FragmentWeatherBinding implements ViewBinding {
    /**
     * The root itself, which is not looked up by id; bind obtains it by casting rootView.
     */
    @NonNull
    public final MySwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final RecyclerView forecastList;

    /**
     * A separate instance from refreshLayout, found by the bottom_refresh_layout id.
     */
    @NonNull
    public final MySwipeRefreshLayout bottomRefreshLayout;

    @NonNull
    public final TextView cityNameText;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final TitanicTextView titanicText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * Stores the views unchecked; bind is the path that guarantees each one was found.
     */
    public FragmentWeatherBinding(
            @NonNull MySwipeRefreshLayout refreshLayout,
            @NonNull ViewFlipper viewFlipper,
            @NonNull RecyclerView forecastList,
            @NonNull MySwipeRefreshLayout bottomRefreshLayout,
            @NonNull TextView cityNameText,
            @NonNull TextView temperatureText,
            @NonNull TextView conditionText,
            @NonNull TitanicTextView titanicText,
            @NonNull TextView updateTimeText) {
        this.refreshLayout = refreshLayout;
        this.viewFlipper = viewFlipper;
        this.forecastList = forecastList;
        this.bottomRefreshLayout = bottomRefreshLayout;
        this.cityNameText = cityNameText;
        this.temperatureText = temperatureText;
        this.conditionText = conditionText;
        this.titanicText = titanicText;
        this.updateTimeText = updateTimeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return refreshLayout;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent gives the root LayoutParams from that parent while attach stays
        // false, so the view is added below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) {
            // parent is @Nullable, but passing null with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing id throws with the view already
        // attached to parent.
        return bind(root);
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so the error path names the first missing view in
        // this order.
        int id;
        missingId: {
            id = R.id.view_flipper;
            ViewFlipper viewFlipper = rootView.findViewById(id);
            if (viewFlipper == null) {
                break missingId;
            }
            id = R.id.forecast_list;
            RecyclerView forecastList = rootView.findViewById(id);
            if (forecastList == null) {
                break missingId;
            }
            id = R.id.bottom_refresh_layout;
            MySwipeRefreshLayout bottomRefreshLayout = rootView.findViewById(id);
            if (bottomRefreshLayout == null) {
                break missingId;
            }
            id = R.id.city_name_text;
            TextView cityNameText = rootView.findViewById(id);
            if (cityNameText == null) {
                break missingId;
            }
            id = R.id.temperature_text;
            TextView temperatureText = rootView.findViewById(id);
            if (temperatureText == null) {
                break missingId;
            }
            id = R.id.condition_text;
            TextView conditionText = rootView.findViewById(id);
            if (conditionText == null) {
                break missingId;
            }
            id = R.id.titanic_text;
            // TitanicTextView comes from the app's own view package; the id must resolve to that
            // class or a subclass.
            TitanicTextView titanicText = rootView.findViewById(id);
            if (titanicText == null) {
                break missingId;
            }
            id = R.id.update_time_text;
            TextView updateTimeText = rootView.findViewById(id);
            if (updateTimeText == null) {
                break missingId;
            }
            // The root must be a MySwipeRefreshLayout, or this cast throws ClassCastException.
            return new FragmentWeatherBinding((MySwipeRefreshLayout) rootView, viewFlipper, forecastList, bottomRefreshLayout, cityNameText, temperatureText, conditionText, titanicText, updateTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
