/*
 * Holds the drawer header's root LinearLayout, an avatar ImageView, an inner LinearLayout and a
 * name TextView. Unlike the other bindings here, it has no inflate or bind method, so whatever
 * builds the header must find the four views and call the constructor itself.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The header of Home's drawer: avatar and account name, or the login prompt.
 */
public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView nameView;

    public NavHeaderMainBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView ivAvatar,
            @NonNull LinearLayout headerContainer,
            @NonNull TextView nameView) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.headerContainer = headerContainer;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
