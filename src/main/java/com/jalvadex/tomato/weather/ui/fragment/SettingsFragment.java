package com.jalvadex.tomato.weather.ui.fragment;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.jalvadex.tomato.weather.R;

import app.common.AppConfig;
import app.weather.observers.AboutPreferenceListener;
import app.weather.observers.CityManagerPreferenceListener;
import app.weather.observers.FeedbackPreferenceListener;
import app.weather.observers.HuaUnitPreferenceListener;
import app.weather.observers.SheUnitPreferenceListener;

/**
 * Settings shown by SettingsActivity: the temperature unit pair (one checked, the stored "unit")
 * and entries for the city manager, feedback and about screens.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        PreferenceCategory unitCategory = findPreference("unit_category");
        CheckBoxPreference she = findPreference("she");
        CheckBoxPreference hua = findPreference("hua");
        she.setOnPreferenceClickListener(new SheUnitPreferenceListener(this, unitCategory));
        hua.setOnPreferenceClickListener(new HuaUnitPreferenceListener(this, unitCategory));
        updateUnitCategory(unitCategory, "hua".equals(AppConfig.unit) ? hua : she);
        Preference cityManager = findPreference("city_manager");
        cityManager.setOnPreferenceClickListener(new CityManagerPreferenceListener(this));
        Preference feedback = findPreference("feedback");
        feedback.setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
        Preference about = findPreference("about");
        about.setOnPreferenceClickListener(new AboutPreferenceListener(this, about));
    }

    /**
     * Checks checked and unchecks the other unit items of the category.
     */
    public void updateUnitCategory(PreferenceCategory category, CheckBoxPreference checked) {
        for (int i = 0; i < category.getPreferenceCount(); i++) {
            Preference preference = category.getPreference(i);
            if (preference instanceof CheckBoxPreference) {
                ((CheckBoxPreference) preference).setChecked(preference == checked);
            }
        }
    }

    /**
     * Stores the unit ("she" or "hua") where Home and the weather pages read it, and has Home
     * reload its pages when it resumes.
     */
    public void applyUnit(String unit) {
        AppConfig.unit = unit;
        AppConfig.needRefreshCities = true;
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString("unit", unit).apply();
    }
}
