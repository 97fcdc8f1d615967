/*
 * Binds the sun and moon section: a root LinearLayout, two SunView instances and a moon phase
 * TextView. bind takes an existing view, resolves the three children in order, and throws on the
 * first missing id, naming it.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.view.skyview.SunView;

/**
 * Sun and moon rise/set arcs and the moon phase.
 */
public final class LayoutSunMoonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SunView sunView;

    /**
     * This is the same SunView class as sunView; the two are told apart only by id, so swapping
     * sun_view and moon_view in the layout swaps these fields with no error.
     */
    @NonNull
    public final SunView moonView;

    @NonNull
    public final TextView moonPhaseText;

    public LayoutSunMoonBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull SunView sunView,
            @NonNull SunView moonView,
            @NonNull TextView moonPhaseText) {
        this.rootLayout = rootLayout;
        this.sunView = sunView;
        this.moonView = moonView;
        this.moonPhaseText = moonPhaseText;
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
    public static LayoutSunMoonBinding bind(@NonNull View rootView) {
        // After a break, id names the view that was absent.
        int id;
        missingId: {
            id = R.id.sun_view;
            SunView sunView = rootView.findViewById(id);
            if (sunView == null) {
                break missingId;
            }
            id = R.id.moon_view;
            SunView moonView = rootView.findViewById(id);
            if (moonView == null) {
                break missingId;
            }
            id = R.id.moon_phase_text;
            TextView moonPhaseText = rootView.findViewById(id);
            if (moonPhaseText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so bind needs the section's root view.
            return new LayoutSunMoonBinding((LinearLayout) rootView, sunView, moonView, moonPhaseText);
        }
        // Only a failed lookup reaches here; the full resource name of id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
