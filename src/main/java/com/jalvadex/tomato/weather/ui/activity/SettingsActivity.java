/*
 * Hosts SettingsFragment under the settings title; it reads no intent and sets up no listeners.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.databinding.ActivitySettingsBinding;
import com.jalvadex.tomato.weather.ui.base.BaseActivity;
import com.jalvadex.tomato.weather.ui.fragment.SettingsFragment;

public final class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {

    @Override
    public ActivitySettingsBinding getBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        setActionBarTitle(getString(R.string.settings_text));
        // replace swaps out any fragment already in R.id.container, and commit schedules the
        // transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
