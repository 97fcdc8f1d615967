/*
 * ViewBinding shell that holds no views and offers no inflate or bind method, only getRoot.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomPortDialogActionBarBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
