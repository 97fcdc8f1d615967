/*
 * Binds the activity_city_manager layout: its LinearLayout root and one SwipeDeleteRecyclerView
 * found by city_list, built either through inflate or through bind on an existing tree.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.lib.view.SwipeDeleteRecyclerView;
import com.jalvadex.tomato.weather.R;

/**
 * managerCity
 */
public final class ActivityCityManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as the library's SwipeDeleteRecyclerView, so the view at city_list must be that class
     * or a subclass, or the generic findViewById assignment throws ClassCastException.
     */
    @NonNull
    public final SwipeDeleteRecyclerView cityList;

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

    @NonNull
    public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams until a container
        // adds it.
        return bind(inflater.inflate(R.layout.activity_city_manager, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityCityManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.city_list;
            SwipeDeleteRecyclerView cityList = rootView.findViewById(id);
            if (cityList == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ActivityCityManagerBinding((LinearLayout) rootView, cityList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
