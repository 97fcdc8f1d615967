/*
 * Binds an already inflated view, rooted in a ConstraintLayout, to a PluginImageView and three
 * TextViews. It has no inflate method; callers inflate the layout themselves and call bind, which
 * checks iv, date_text, temp_text and condition_text in order.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.view.plugin.PluginImageView;
import com.jalvadex.tomato.weather.R;

public final class ItemForecastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the view with id iv; the constructor parameter iv lands in this field.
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
     * No checks run here; bind is what ensures each view exists.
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

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ItemForecastBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure message names the id that failed.
        int id;
        missingId: {
            id = R.id.iv;
            // iv must resolve to a PluginImageView or a subclass, or the assignment throws
            // ClassCastException.
            PluginImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.temp_text;
            TextView tempText = rootView.findViewById(id);
            if (tempText == null) {
                break missingId;
            }
            id = R.id.condition_text;
            TextView conditionText = rootView.findViewById(id);
            if (conditionText == null) {
                break missingId;
            }
            // All four views were found. The root cast requires a ConstraintLayout.
            return new ItemForecastBinding((ConstraintLayout) rootView, iv, dateText, tempText, conditionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
