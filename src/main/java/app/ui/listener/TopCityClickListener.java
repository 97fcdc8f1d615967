/*
 * Click handler that hands the city string fixed at construction to the adapter's onItemClick
 * callback.
 */
package app.ui.listener;

import android.view.View;

import com.jalvadex.tomato.weather.adapter.TopCityAdapter;

public final class TopCityClickListener implements View.OnClickListener {
    public final TopCityAdapter adapter;

    public final String item;

    public TopCityClickListener(final TopCityAdapter adapter, final String item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // onItemClick is read on each click, not stored at construction.
        adapter.onItemClick.invoke(item);
    }
}
