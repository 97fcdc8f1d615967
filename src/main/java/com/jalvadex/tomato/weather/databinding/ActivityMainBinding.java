/*
 * Ties activity_main's views to typed fields. inflate builds the layout without a parent and hands
 * it to bind, which looks up each required child by id in a fixed order. bind then either returns
 * a binding holding all of them or throws at the first missing one. getRoot returns the drawer,
 * which must be the layout's root view because bind casts rootView to DrawerLayout.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.jalvadex.tomato.weather.R;

/**
 * Home: the drawer (root), the weather background and effect, the title bar, the city pages and the drawer menu.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView weatherEffectImage;

    @NonNull
    public final ImageView ivAddCity;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView cityNameText;

    @NonNull
    public final LinearLayout indicatorLayout;

    /**
     * Typed as plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View ivMenu;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final NavigationView navView;

    /**
     * Stores the views as given; the non-null guarantee comes from bind, which passes only views
     * it found.
     */
    public ActivityMainBinding(
            @NonNull DrawerLayout drawerLayout,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView weatherEffectImage,
            @NonNull ImageView ivAddCity,
            @NonNull ImageView locationIcon,
            @NonNull TextView cityNameText,
            @NonNull LinearLayout indicatorLayout,
            @NonNull View ivMenu,
            @NonNull ViewPager viewPager,
            @NonNull ImageView ivBg,
            @NonNull NavigationView navView) {
        this.drawerLayout = drawerLayout;
        this.backgroundImage = backgroundImage;
        this.weatherEffectImage = weatherEffectImage;
        this.ivAddCity = ivAddCity;
        this.locationIcon = locationIcon;
        this.cityNameText = cityNameText;
        this.indicatorLayout = indicatorLayout;
        this.ivMenu = ivMenu;
        this.viewPager = viewPager;
        this.ivBg = ivBg;
        this.navView = navView;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must set the returned root as the activity's content
        // itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Any break out of this labeled block skips the return below and falls through to the
        // throw.
        missingId: {
            // If, say, weather_effect_image is absent, id is R.id.weather_effect_image at the
            // break, and the message ends with that view's full resource name.
            id = R.id.background_image;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.weather_effect_image;
            ImageView weatherEffectImage = rootView.findViewById(id);
            if (weatherEffectImage == null) {
                break missingId;
            }
            id = R.id.iv_add_city;
            ImageView ivAddCity = rootView.findViewById(id);
            if (ivAddCity == null) {
                break missingId;
            }
            id = R.id.location_icon;
            ImageView locationIcon = rootView.findViewById(id);
            if (locationIcon == null) {
                break missingId;
            }
            id = R.id.city_name_text;
            TextView cityNameText = rootView.findViewById(id);
            if (cityNameText == null) {
                break missingId;
            }
            id = R.id.indicator_layout;
            LinearLayout indicatorLayout = rootView.findViewById(id);
            if (indicatorLayout == null) {
                break missingId;
            }
            id = R.id.iv_menu;
            View ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.nav_view;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }
            // A root that is not a DrawerLayout fails here with ClassCastException, not with the
            // missing-view exception.
            return new ActivityMainBinding((DrawerLayout) rootView, backgroundImage, weatherEffectImage, ivAddCity, locationIcon, cityNameText, indicatorLayout, ivMenu, viewPager, ivBg, navView);
        }
        // getResourceName gives the full "package:type/entry" name, readable where the numeric id
        // is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
