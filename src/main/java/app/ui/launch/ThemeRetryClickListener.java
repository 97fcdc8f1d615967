package app.ui.launch;

import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

/**
 * Retry resets the download state to 0, the same value the error path sets.
 */
public final class ThemeRetryClickListener implements View.OnClickListener {
    public final ThemeActivity activity;

    public ThemeRetryClickListener(ThemeActivity themeActivity) {
        activity = themeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setDownloadState(0);
    }
}
