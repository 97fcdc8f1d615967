/*
 * Skin provider for SkinManager that keeps the plugin path and a theme flag in app preferences
 * through AppUtils, using the application context from BaseApp. applySkinPath writes the path
 * under plugin_path, while resetSkin only sets theme_flag to 0 and leaves the stored path alone.
 */
package com.jalvadex.tomato.weather;

import com.jalvadex.tomato.lib.BaseApp;

import app.util.AppUtils;
import app.skin.SkinManager;

public final class PluginSettings implements SkinManager.SkinProvider {
    @Override
    public void applySkinPath(String path) {
        AppUtils.putPreference(BaseApp.Companion.getContext(), "plugin_path", path);
    }

    @Override
    public String getSkinPath() {
        String pluginPath = AppUtils.getPluginPath(BaseApp.Companion.getContext());
        return pluginPath;
    }

    @Override
    public void resetSkin() {
        AppUtils.putPreference(BaseApp.Companion.getContext(), "theme_flag", 0);
    }
}
