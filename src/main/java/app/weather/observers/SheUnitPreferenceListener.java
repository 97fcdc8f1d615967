/*
 * Settings click handler for the she unit box. It updates the unit category with the clicked box,
 * then applies the unit "she" on the fragment.
 */
package app.weather.observers;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.jalvadex.tomato.weather.ui.fragment.SettingsFragment;

public final class SheUnitPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;
    public final PreferenceCategory unitCategory;

    public SheUnitPreferenceListener(SettingsFragment fragment, PreferenceCategory unitCategory) {
        this.fragment = fragment;
        this.unitCategory = unitCategory;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // The clicked preference must be a CheckBoxPreference, or the cast throws.
        fragment.updateUnitCategory(unitCategory, (CheckBoxPreference) preference);
        fragment.applyUnit("she");
        return true;
    }
}
