/*
 * Settings click handler that opens the about screen, starting it through the fragment; the
 * preference passed to onPreferenceClick is ignored.
 */
package app.weather.observers;

import android.content.Intent;

import androidx.preference.Preference;

import com.jalvadex.tomato.weather.ui.activity.AboutActivity;
import com.jalvadex.tomato.weather.ui.fragment.SettingsFragment;

public final class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public AboutPreferenceListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // the context comes from the preference this listener was set on
        Preference aboutPreference = this.preference;

        fragment.startActivity(new Intent(aboutPreference.getContext(), AboutActivity.class));
        // Returning true tells the preference the click was handled.
        return true;
    }
}
