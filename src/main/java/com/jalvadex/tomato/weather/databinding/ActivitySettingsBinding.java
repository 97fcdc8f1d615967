package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import com.jalvadex.tomato.weather.R;

/**
 * 设置应用
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The settings FrameLayout is accepted but not stored. Only the root is kept.
     */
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout settings = rootView.findViewById(id);
            if (settings == null) {
                break missingId;
            }
            return new ActivitySettingsBinding((FrameLayout) rootView, settings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
