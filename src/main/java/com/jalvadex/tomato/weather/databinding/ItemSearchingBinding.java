/*
 * Holds a RelativeLayout root and its city_text TextView. It has no inflate or bind method, so
 * SearchAdapter.onCreateViewHolder finds the TextView itself and calls this constructor.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView cityText;

    public ItemSearchingBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView cityText) {
        this.rootLayout = rootLayout;
        this.cityText = cityText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
