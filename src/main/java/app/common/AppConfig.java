/*
 * Static, process-wide configuration: constants for network and SDK setup, plus mutable fields
 * that other code reads and overwrites.
 */
package app.common;

import androidx.preference.PreferenceManager;

import com.jalvadex.tomato.lib.BaseApp;

public final class AppConfig {
    public static final String BASE_URL = "http://weather-api.example/";
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Read once, when the class loads, from the default preferences.
     */
    public static String unit = PreferenceManager.getDefaultSharedPreferences(BaseApp.Companion.getContext()).getString("unit", "she");
    public static int contentHeight = 0;
    public static boolean needRefreshCities = false;

}
