/*
 * Runs after a theme choice is saved. It shows a constant toast and reloads the skin from the path
 * AppUtils returns for this activity; the posted value itself is never read.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

import app.skin.SkinManager;

import app.util.AppUtils;

public final class ThemeSaveObserver implements Observer  {
    public final ThemeActivity activity;

    public ThemeSaveObserver(ThemeActivity themeActivity) {
        activity = themeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppUtils.showToast(activity, "\u8bbe\u7f6e\u6210\u529f");
        SkinManager.instance.loadSkin(AppUtils.getThemePath(activity), false);
    }
}
