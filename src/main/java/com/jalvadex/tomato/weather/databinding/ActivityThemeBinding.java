/*
 * Binds activity_theme to its ConstraintLayout root and two LinearLayouts, theme_layout_one then
 * theme_layout_two. inflate builds the tree with no parent; bind resolves both ids and throws
 * NullPointerException naming whichever one is missing first.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * 皮肤
 */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout themeLayoutOne;

    @NonNull
    public final LinearLayout themeLayoutTwo;

    /**
     * Stores the views unchecked; only bind guarantees they were found.
     */
    public ActivityThemeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout themeLayoutOne,
            @NonNull LinearLayout themeLayoutTwo) {
        this.rootLayout = rootLayout;
        this.themeLayoutOne = themeLayoutOne;
        this.themeLayoutTwo = themeLayoutTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams
        // until the view is attached.
        return bind(inflater.inflate(R.layout.activity_theme, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so the error after the block names theme_layout_one or
        // theme_layout_two as appropriate.
        int id;
        missingId: {
            id = R.id.theme_layout_one;
            LinearLayout themeLayoutOne = rootView.findViewById(id);
            if (themeLayoutOne == null) {
                break missingId;
            }
            id = R.id.theme_layout_two;
            LinearLayout themeLayoutTwo = rootView.findViewById(id);
            if (themeLayoutTwo == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityThemeBinding((ConstraintLayout) rootView, themeLayoutOne, themeLayoutTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
