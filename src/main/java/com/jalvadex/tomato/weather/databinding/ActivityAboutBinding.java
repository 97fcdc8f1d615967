/*
 * Binds the activity_about layout, whose root must be a LinearLayout, to typed view fields.
 * inflate creates the view tree and hands it to bind, which looks up six ids in a fixed order
 * before it builds the binding.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * about应用
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout aboutLayout;

    @NonNull
    public final TextView versionText;

    /**
     * Stores views without checking them, so callers other than bind must pass non-null views of
     * the right types.
     */
    public ActivityAboutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView imgAuthor,
            @NonNull RelativeLayout layAuthor,
            @NonNull RelativeLayout aboutLayout,
            @NonNull TextView feedbackText,
            @NonNull TextView improveText,
            @NonNull TextView versionText) {
        this.rootLayout = rootLayout;
        this.aboutLayout = aboutLayout;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams until
        // some container adds the view.
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so the break path below can name exactly the first
        // view that was missing.
        int id;
        missingId: {
            id = R.id.img_author;
            ImageView imgAuthor = rootView.findViewById(id);
            if (imgAuthor == null) {
                break missingId;
            }
            id = R.id.lay_author;
            RelativeLayout layAuthor = rootView.findViewById(id);
            if (layAuthor == null) {
                break missingId;
            }
            id = R.id.about_layout;
            RelativeLayout aboutLayout = rootView.findViewById(id);
            if (aboutLayout == null) {
                break missingId;
            }
            id = R.id.feedback_text;
            TextView feedbackText = rootView.findViewById(id);
            if (feedbackText == null) {
                break missingId;
            }
            id = R.id.improve_text;
            TextView improveText = rootView.findViewById(id);
            if (improveText == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // inflated root is not a LinearLayout.
            return new ActivityAboutBinding((LinearLayout) rootView, imgAuthor, layAuthor, aboutLayout, feedbackText, improveText, versionText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
