/*
 * Mirrors the search history: each new list fully replaces the activity's history list, and the
 * history adapter, if set, is then told to redraw.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import java.util.List;

public final class AddCityHistoryObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCityHistoryObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        activity.getHistoryList().clear();
        activity.getHistoryList().addAll(list);
        RecyclerView.Adapter adapter = activity.historyAdapter;
        if (adapter != null) {
            // notifyDataSetChanged redraws every row because the whole list may differ after
            // replacement.
            adapter.notifyDataSetChanged();
        }
    }
}
