/*
 * Binds item_top_city, a RelativeLayout root with one TextView city_text; inflate takes an
 * optional parent and can attach the view to it.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import com.jalvadex.tomato.weather.R;

public final class ItemTopCityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView cityText;

    public ItemTopCityBinding(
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

    @NonNull
    public static ItemTopCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent lets the root take LayoutParams from it while attach stays
        // false; adding happens below, and only on request.
        View root = inflater.inflate(R.layout.item_top_city, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after addView, so a failed lookup leaves the view already attached.
        return bind(root);
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ItemTopCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.city_text;
            TextView cityText = rootView.findViewById(id);
            if (cityText == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new ItemTopCityBinding((RelativeLayout) rootView, cityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
