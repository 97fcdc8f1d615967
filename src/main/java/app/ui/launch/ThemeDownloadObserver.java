/*
 * Drives the theme screen from download UiState values. Loading shows the loading view with a
 * constant message, and Empty hides it. Error shows a toast and re-applies theme 0. Any other
 * state is ignored.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

import app.util.AppUtils;

import app.network.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDownloadObserver implements Observer  {
    public final ThemeActivity activity;

    public ThemeDownloadObserver(ThemeActivity themeActivity) {
        activity = themeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UiState state = (UiState) obj;
        // The Error branch leaves the loading view as it is; only an Empty state hides it.
        if (state instanceof UiState.Error) {
            // An error puts the default theme (0) back, so the plugin theme can be picked again.
            AppUtils.showToast(activity, "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            activity.applyTheme(0);
        } else if (state instanceof UiState.Empty) {
            activity.showLoading(false, null);
        } else if (state instanceof UiState.Loading) {
            activity.showLoading(true, "\u6b63\u5728\u4e0b\u8f7d...");
        }
    }
}
