/*
 * Screen that sets its action bar title, shows the app version from AppUtils in versionText and
 * routes clicks on aboutLayout to AboutDisclaimerClickListener. handleIntent and initListeners do
 * nothing because the screen reads no intent data and needs no further listeners.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;
import app.ui.launch.AboutDisclaimerClickListener;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.databinding.ActivityAboutBinding;
import com.jalvadex.tomato.weather.ui.base.BaseActivity;

// 关于界面，用于显示应用版本号
public final class AboutActivity extends BaseActivity {
    @Override
    public ViewBinding getBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initView() {

        ((ActivityAboutBinding) this.binding).aboutLayout.setOnClickListener(new AboutDisclaimerClickListener(this));

    }

    @Override
    public void initData() {

        setActionBarTitle(getString(R.string.about_title));
        ((ActivityAboutBinding) this.binding).versionText.setText((String) AppUtils.getAppVersion(this, 1));

    }

    @Override
    public void initListeners() {

    }
}
