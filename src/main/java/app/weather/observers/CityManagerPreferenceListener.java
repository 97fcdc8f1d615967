/*
 * Settings click handler that starts the city manager screen from the fragment, using the
 * fragment's own context for the intent.
 */
package app.weather.observers;

import android.content.Intent;

import androidx.preference.Preference;

import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;
import com.jalvadex.tomato.weather.ui.fragment.SettingsFragment;

public final class CityManagerPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public CityManagerPreferenceListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.getContext(), CityManagerActivity.class));
        // True reports the click as handled.
        return true;
    }
}
