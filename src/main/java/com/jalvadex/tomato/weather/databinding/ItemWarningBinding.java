/*
 * ViewBinding with no view fields and no inflate or bind factory; getRoot is its only member.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWarningBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
