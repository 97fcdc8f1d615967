/*
 * Binds activity_splash: a ConstraintLayout root, a Guideline with id guide and an ImageView with
 * id splash_image. bind checks guide before splash_image, so if both are missing the error names
 * guide.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * splash应用
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView splashImage;

    /**
     * Stores the root and the image; callers other than bind must supply non-null views.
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

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams
        // until the view is attached.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guide;
            // Guideline is a View subclass, so findViewById resolves it like any other child.
            Guideline guide = rootView.findViewById(id);
            if (guide == null) {
                break missingId;
            }
            id = R.id.splash_image;
            ImageView splashImage = rootView.findViewById(id);
            if (splashImage == null) {
                break missingId;
            }
            // Both lookups succeeded. The cast throws ClassCastException unless the root is a
            // ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, guide, splashImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
