package app.main.core.util.theme;

import android.content.res.Configuration;

import com.jalvadex.tomato.lib.BaseApp;

public final class NightModeUtils {

    private NightModeUtils() {
    }

    /**
     * Whether the app runs in the dark (night) UI mode.
     */
    public static boolean isNightMode() {
        int uiMode = BaseApp.Companion.getContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
