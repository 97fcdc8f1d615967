/*
 * Binds dialog_alarm: a LinearLayout root with an icon ImageView, a ScrollView, and title and
 * message TextViews. inflate gives a tree without a parent; bind resolves icon_image,
 * message_scroll, title_text and message_text in that order, failing on the first absent id.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

public final class DialogAlarmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * No checks run here; bind is what ensures every view exists.
     */
    public DialogAlarmBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ScrollView messageScroll,
            @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams
        // until the view is attached.
        return bind(inflater.inflate(R.layout.dialog_alarm, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static DialogAlarmBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure message names the id that was not found.
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            // message_scroll must be a ScrollView or a subclass, or the assignment throws
            // ClassCastException.
            id = R.id.message_scroll;
            ScrollView messageScroll = rootView.findViewById(id);
            if (messageScroll == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // The cast requires the dialog layout's root to be a LinearLayout.
            return new DialogAlarmBinding((LinearLayout) rootView, iconImage, messageScroll, titleText, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
