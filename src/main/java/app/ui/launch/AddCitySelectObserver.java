/*
 * Turns a city picked from the search results into a CityBean through the activity's toCityBean
 * and asks the search view model to add it.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.jalvadex.tomato.weather.bean.CityBean;
import com.jalvadex.tomato.weather.bean.Location;
import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel;

public final class AddCitySelectObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCitySelectObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Location location = (Location) obj;
        CityBean bean = activity.toCityBean(location);
        // The field is read as a plain ViewModel and cast to SearchViewModel below. Any other
        // ViewModel type there throws ClassCastException, and a null one throws
        // NullPointerException on the call.
        ViewModel viewModel = activity.viewModel;
        // A picked city is not the located one, so it is added with isLocal false.
        ((SearchViewModel) viewModel).addCity(bean, false);
    }
}
