/*
 * Keeps the city manager's list in step with observed data. Each update replaces the contents of
 * the activity's cities list and then asks the adapter to redraw everything.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CityListObserver implements Observer {
    public final CityManagerActivity activity;

    public CityListObserver(CityManagerActivity cityManagerActivity) {
        this.activity = cityManagerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List cities = (List) obj;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The list is cleared and refilled rather than replaced by the observed one.
        activity.getCities().clear();
        activity.getCities().addAll(cities);
        RecyclerView.Adapter adapter = activity.adapter;
        // When no adapter is set yet, the cities are still stored and only the redraw is skipped.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
