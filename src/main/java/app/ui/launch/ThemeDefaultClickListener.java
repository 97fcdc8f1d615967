package app.ui.launch;

import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

/**
 * Picks the default theme (0), the one the error path also puts back.
 */
public final class ThemeDefaultClickListener implements View.OnClickListener {
    public final ThemeActivity activity;

    public ThemeDefaultClickListener(ThemeActivity themeActivity) {
        activity = themeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyTheme(0);
    }
}
