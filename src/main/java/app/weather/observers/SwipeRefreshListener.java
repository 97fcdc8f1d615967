/*
 * Refresh listener that passes each pull-to-refresh gesture on to the weather fragment's
 * refresh().
 */
package app.weather.observers;

import com.jalvadex.tomato.lib.view.swiperefresh.MySwipeRefreshLayout;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

public final class SwipeRefreshListener implements MySwipeRefreshLayout.OnRefreshListener {

    public final WeatherFragment fragment;

    public SwipeRefreshListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh() {
        fragment.refresh();
    }
}
