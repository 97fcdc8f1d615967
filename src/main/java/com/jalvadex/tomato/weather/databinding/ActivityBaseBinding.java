/*
 * Implements ViewBinding without any view fields or inflate and bind factories; getRoot is its
 * only member.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * base应用
 */
public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
