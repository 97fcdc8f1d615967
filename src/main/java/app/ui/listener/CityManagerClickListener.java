/*
 * Click handler for a city row that passes the row's current adapter position to the adapter's
 * delete listener, if one is set.
 */
package app.ui.listener;

import android.view.View;

import com.jalvadex.tomato.weather.adapter.CityManagerAdapter;

public final class CityManagerClickListener implements View.OnClickListener {
    public final CityManagerAdapter adapter;
    public final CityManagerAdapter.ViewHolder holder;

    public CityManagerClickListener(final CityManagerAdapter adapter, final CityManagerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View it) {
        // The listener and position are read at click time, so a later-set listener or a moved row
        // is reflected.
        CityManagerAdapter.OnItemDeleteListener listener = adapter.deleteListener;
        if (listener != null) {
            listener.onItemDelete(holder.getAdapterPosition());
        }
    }
}
