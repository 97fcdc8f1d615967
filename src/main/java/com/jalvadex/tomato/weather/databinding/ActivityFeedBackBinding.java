package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * feedback用户反馈应用
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final TextView hintText;

    /**
     * All four views are required and stored. rootLayout, a ConstraintLayout, is what getRoot
     * returns.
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
}
