package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
     * Both theme layouts are stored beside the root. All three arguments are required.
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
}
