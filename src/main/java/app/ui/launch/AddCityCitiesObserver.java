/*
 * Shows city search results. Each new list of Location values makes the result list visible and
 * replaces the activity's city list with CityBean copies built by toCityBean. Then the city
 * adapter, if set, is told to redraw.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.bean.Location;
import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import java.util.List;

import android.view.View;

public final class AddCityCitiesObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCityCitiesObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        activity.binding.searchResultList.setVisibility(View.VISIBLE);
        // Clearing first makes each update replace earlier results rather than add to them, so an
        // empty list leaves the results empty.
        activity.getCityList().clear();
        for (Location location : (Iterable<Location>) list) {
            activity.getCityList().add(activity.toCityBean(location));
        }
        RecyclerView.Adapter adapter = activity.cityAdapter;
        // With no adapter yet, only the backing list changes and no redraw is requested.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
