/*
 * Binds activity_login to its ConstraintLayout root and a logo ImageView. bind requires four ids
 * (logo_image, username_image, username_text and password_text) and throws NullPointerException on
 * the first one that is missing.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * login应用
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    public ActivityLoginBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView logoImage,
            @NonNull ImageView usernameImage,
            @NonNull TextView usernameText,
            @NonNull TextView passwordText) {
        // No null checks run here; bind supplies views it has already found.
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams
        // until the view is attached.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path reports the id that was not found.
        int id;
        missingId: {
            id = R.id.logo_image;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.username_image;
            ImageView usernameImage = rootView.findViewById(id);
            if (usernameImage == null) {
                break missingId;
            }
            id = R.id.username_text;
            TextView usernameText = rootView.findViewById(id);
            if (usernameText == null) {
                break missingId;
            }
            id = R.id.password_text;
            TextView passwordText = rootView.findViewById(id);
            if (passwordText == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, logoImage, usernameImage, usernameText, passwordText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
