package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * splash应用
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView splashImage;

    /**
     * The Guideline is accepted but not stored. Callers reach only rootLayout and splashImage.
     */
    public ActivitySplashBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Guideline guide,
            @NonNull ImageView splashImage) {
        this.rootLayout = rootLayout;
        this.splashImage = splashImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
