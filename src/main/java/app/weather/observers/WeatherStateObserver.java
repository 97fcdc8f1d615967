/*
 * Drives the weather screen's refresh indicator from the UI state. Loading shows it, Error shows
 * its message as a toast, and Empty hides it once no jobs are counted.
 */
package app.weather.observers;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

import app.network.UiState;
import app.util.AppUtils;

public final class WeatherStateObserver implements Observer {
    public final WeatherFragment fragment;

    public WeatherStateObserver(WeatherFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(Object obj) {
        UiState it = (UiState) obj;

        if ((it instanceof UiState.Loading)) {
            fragment.binding.bottomRefreshLayout.setRefreshing(true);
        } else if ((it instanceof UiState.Error)) {
            // an error leaves the refresh indicator as it is, and its message is shown
            AppUtils.showToast(fragment.requireContext(), ((UiState.Error) it).message);
        } else if ((it instanceof UiState.Empty) && fragment.viewModel.jobCount.get() == 0) {
            fragment.binding.bottomRefreshLayout.setRefreshing(false);
        }
    }
}
