package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.view.plugin.PluginImageView;

public final class ItemForecastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as PluginImageView, so callers use its methods without casting.
     */
    @NonNull
    public final PluginImageView iconImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final TextView conditionText;

    /**
     * The parameter iv is stored as iconImage. The other views keep their parameter names.
     */
    public ItemForecastBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull PluginImageView iv,
            @NonNull TextView dateText,
            @NonNull TextView tempText,
            @NonNull TextView conditionText) {
        this.rootLayout = rootLayout;
        this.iconImage = iv;
        this.dateText = dateText;
        this.tempText = tempText;
        this.conditionText = conditionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
