/*
 * Binds an already inflated view, whose root is a LinearLayout, to an ImageView city_icon and a
 * TextView city_name_text. There is no inflate method: the caller inflates the layout and passes
 * its root to bind.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

public final class ItemCityManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView cityIcon;

    @NonNull
    public final TextView cityNameText;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public ItemCityManagerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView cityIcon,
            @NonNull TextView cityNameText) {
        this.rootLayout = rootLayout;
        this.cityIcon = cityIcon;
        this.cityNameText = cityNameText;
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
    public static ItemCityManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress, so city_icon is reported before city_name_text if
            // both are absent.
            id = R.id.city_icon;
            ImageView cityIcon = rootView.findViewById(id);
            if (cityIcon == null) {
                break missingId;
            }
            id = R.id.city_name_text;
            TextView cityNameText = rootView.findViewById(id);
            if (cityNameText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemCityManagerBinding((LinearLayout) rootView, cityIcon, cityNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
