/*
 * Maps the feedback request's UiState onto the screen. Loading shows the loading indicator, Error
 * toasts its message and Empty hides the indicator; any other state does nothing.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import app.network.UiState;
import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import com.jalvadex.tomato.weather.ui.base.BaseActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeedBackStateObserver implements Observer {
    public final FeedBackActivity activity;

    public FeedBackStateObserver(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.activity;
        UiState state = (UiState) obj;

        Intrinsics.checkNotNullParameter(baseActivity, "this$0");

        if (state instanceof UiState.Loading) {
            baseActivity.showLoading(true, null);
        } else if (state instanceof UiState.Error) {
            // Error only shows the toast; hiding the indicator is left to a following Empty state.
            AppUtils.showToast(baseActivity, ((UiState.Error) state).message);

        } else if (state instanceof UiState.Empty) {
            baseActivity.showLoading(false, null);
        }

    }
}
