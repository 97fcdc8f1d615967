/*
 * Click handler that applies theme 1 on the owning theme activity.
 */
package app.ui.launch;

import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {

    public final ThemeActivity activity;

    public ThemeClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The theme value is fixed; the clicked view is not read.
        activity.applyTheme(1);
    }
}
