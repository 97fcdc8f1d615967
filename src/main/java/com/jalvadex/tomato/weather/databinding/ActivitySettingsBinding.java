/*
 * Binds activity_settings, whose FrameLayout root must hold a FrameLayout with id container. bind
 * checks that this child exists, but the binding exposes only the root.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * 设置应用
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public ActivitySettingsBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout settings) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams
        // until the view is attached.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is container while the local is named settings; a layout without container
            // throws NullPointerException that names it.
            id = R.id.container;
            FrameLayout settings = rootView.findViewById(id);
            if (settings == null) {
                break missingId;
            }
            // The root cast requires a FrameLayout.
            return new ActivitySettingsBinding((FrameLayout) rootView, settings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
