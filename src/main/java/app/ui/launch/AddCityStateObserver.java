package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import app.util.AppUtils;

import app.network.UiState;

/**
 * Shows search progress as a loading view or an error toast.
 */
public final class AddCityStateObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCityStateObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UiState state = (UiState) obj;
        if (state instanceof UiState.Loading) {
            activity.showLoading(true, ((UiState.Loading) state).message);
        } else if (state instanceof UiState.Error) {
            // An error does not hide the loading view; only Empty with no running tasks does.
            AppUtils.showToast(activity, ((UiState.Error) state).message);
        } else if (state instanceof UiState.Empty && activity.viewModel.jobCount.get() == 0) {
            // Hide the loading view only once no request is still running.
            activity.showLoading(false, null);
        }
    }
}
