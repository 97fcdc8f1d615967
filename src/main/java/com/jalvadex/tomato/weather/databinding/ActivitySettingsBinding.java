package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
