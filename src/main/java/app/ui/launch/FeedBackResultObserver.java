/*
 * Reacts to a feedback submission result: the observed string is shown as a toast and the feedback
 * screen is closed.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeedBackResultObserver implements Observer {
    public final FeedBackActivity activity;

    public FeedBackResultObserver(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String it = (String) obj;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result fails here, before any toast is shown or the screen is finished.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AppUtils.showToast(activity, it);
        activity.finish();

    }
}
