/*
 * Binds activity_feed_back, rooted in a ConstraintLayout, to a Button, an EditText and a TextView.
 * bind resolves submit_button, feedback_input and hint_text in that order and throws
 * NullPointerException naming the first one not found.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * feedback用户反馈应用
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Holds what the user types. getText returns an Editable rather than a String.
     */
    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final TextView hintText;

    /**
     * Stores the views as given; only bind checks that each one exists.
     */
    public ActivityFeedBackBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button submitButton,
            @NonNull EditText feedbackInput,
            @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams
        // until the view is attached.
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Set before every lookup so the message after the block names the id that failed.
        int id;
        missingId: {
            id = R.id.submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.feedback_input;
            EditText feedbackInput = rootView.findViewById(id);
            if (feedbackInput == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            // All three views were found. The root cast requires a ConstraintLayout at the top of
            // the layout.
            return new ActivityFeedBackBinding((ConstraintLayout) rootView, submitButton, feedbackInput, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
