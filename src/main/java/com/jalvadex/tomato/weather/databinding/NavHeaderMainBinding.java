package com.jalvadex.tomato.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;

/**
 * The header of Home's drawer: avatar and account name, or the login prompt.
 */
public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView nameView;

    public NavHeaderMainBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView ivAvatar,
            @NonNull LinearLayout headerContainer,
            @NonNull TextView nameView) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.headerContainer = headerContainer;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.header_container;
            LinearLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }
            return new NavHeaderMainBinding((LinearLayout) rootView, ivAvatar, headerContainer, nameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
