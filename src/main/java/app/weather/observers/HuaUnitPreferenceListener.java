/*
 * Settings click handler for the hua unit box. It updates the unit category with the clicked box,
 * then applies the unit "hua" on the fragment.
 */
package app.weather.observers;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.jalvadex.tomato.weather.ui.fragment.SettingsFragment;

public final class HuaUnitPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final PreferenceCategory unitCategory;

    public HuaUnitPreferenceListener(SettingsFragment fragment, PreferenceCategory unitCategory) {
        this.fragment = fragment;
        this.unitCategory = unitCategory;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // The clicked preference must be a CheckBoxPreference, or the cast throws.
        fragment.updateUnitCategory(unitCategory, (CheckBoxPreference) preference);
        fragment.applyUnit("hua");
        return true;
    }
}
