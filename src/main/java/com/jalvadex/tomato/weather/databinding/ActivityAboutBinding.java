package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * about应用
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout aboutLayout;

    @NonNull
    public final TextView versionText;

    /**
     * imgAuthor, layAuthor, feedbackText and improveText are accepted but not stored. Only
     * rootLayout, aboutLayout and versionText are reachable.
     */
    public ActivityAboutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView imgAuthor,
            @NonNull RelativeLayout layAuthor,
            @NonNull RelativeLayout aboutLayout,
            @NonNull TextView feedbackText,
            @NonNull TextView improveText,
            @NonNull TextView versionText) {
        this.rootLayout = rootLayout;
        this.aboutLayout = aboutLayout;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
