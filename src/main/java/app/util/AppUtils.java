package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.preference.PreferenceManager;

import app.touch.ExpandTouchArea;
import app.touch.TouchAreaDelegate;

/**
 * App-wide helpers: preferences (default SharedPreferences), toasts, units, account and skin
 * values.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // ---- preferences ----

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean under its own type.
     */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defaultValue, which is returned when the key is absent.
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    // ---- account ----

    public static String getAccountName(Context context) {
        return (String) getPreference(context, "account_name", "");
    }

    // ---- skin ----

    /**
     * The stored skin plugin path ("plugin_path"), or "" when none is stored.
     */
    public static String getThemePath(Context context) {
        return (String) getPreference(context, "plugin_path", "");
    }

    /**
     * The plugin path to load at start: the stored one while the plugin theme (theme_flag 1) is
     * chosen, else "" for the app's own resources.
     */
    public static String getPluginPath(Context context) {
        return (Integer) getPreference(context, "theme_flag", 0) == 1 ? getThemePath(context) : "";
    }

    /**
     * type 1 gives the versionName; any other type gives the versionCode.
     */
    public static Object getAppVersion(Context context, int type) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return type == 1 ? info.versionName : PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return type == 1 ? "" : 0L;
        }
    }

    /**
     * Grows the view's touch area in its parent by the given pixels on each side, once laid out.
     */
    public static void expandTouchArea(View view, int horizontal, int vertical) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (!(parent.getTouchDelegate() instanceof TouchAreaDelegate)) {
            parent.setTouchDelegate(new TouchAreaDelegate(null, view, 0));
        }
        parent.post(new ExpandTouchArea(parent, view, horizontal, vertical));
    }
}
