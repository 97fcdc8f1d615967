package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * login应用
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * usernameImage, usernameText and passwordText are accepted but not stored. Only rootLayout
     * and logoImage remain reachable.
     */
    public ActivityLoginBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView logoImage,
            @NonNull ImageView usernameImage,
            @NonNull TextView usernameText,
            @NonNull TextView passwordText) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
