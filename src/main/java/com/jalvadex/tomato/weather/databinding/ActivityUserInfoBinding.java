/*
 * Holds typed references to the user info screen's root LinearLayout and its avatar, name and
 * logout views, so callers skip repeated findViewById calls. inflate builds the view tree from
 * activity_user_info with no parent and passes it to bind. bind looks up the three children in a
 * fixed order and fails on the first one that is absent.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;

/**
 * User info: avatar, name and logout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * The root is taken from the view given to bind by a cast, so a root of any other type throws
     * ClassCastException there.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button logoutButton;

    public ActivityUserInfoBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView ivAvatar,
            @NonNull TextView nameText,
            @NonNull Button logoutButton) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.nameText = nameText;
        this.logoutButton = logoutButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container; the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it searches, so a break out of the labeled block leaves id
        // naming the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.logout_button;
            Button logoutButton = rootView.findViewById(id);
            if (logoutButton == null) {
                break missingId;
            }
            return new ActivityUserInfoBinding((LinearLayout) rootView, ivAvatar, nameText, logoutButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
