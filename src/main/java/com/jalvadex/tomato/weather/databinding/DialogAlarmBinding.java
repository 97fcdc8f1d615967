package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAlarmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * messageScroll is accepted but not stored. iconImage, titleText and messageText are reached
     * directly.
     */
    public DialogAlarmBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ScrollView messageScroll,
            @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
