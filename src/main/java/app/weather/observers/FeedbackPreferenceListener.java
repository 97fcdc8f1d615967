/*
 * Settings click handler that opens the feedback screen, starting it from the fragment's context,
 * which requireContext returns or throws for if the fragment is detached.
 */
package app.weather.observers;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import com.jalvadex.tomato.weather.ui.fragment.SettingsFragment;

public final class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener
{

    public final SettingsFragment fragment;

    public FeedbackPreferenceListener(SettingsFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        Context context = fragment.requireContext();

        context.startActivity(new Intent(context, FeedBackActivity.class));
        // True marks the click handled.
        return true;
    }
}
