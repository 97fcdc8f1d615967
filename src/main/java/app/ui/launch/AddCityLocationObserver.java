/*
 * Handles a located position. The Location becomes a CityBean, the bean's city name is shown in
 * the location text, and an AddCityCoroutine carrying the bean is launched on the search view
 * model.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.bean.CityBean;
import com.jalvadex.tomato.weather.bean.Location;
import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel;

import app.ui.launch.vm.AddCityCoroutine;

import java.util.Objects;

public final class AddCityLocationObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCityLocationObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Location location = (Location) obj;
        CityBean bean = activity.toCityBean(location);
        activity.binding.locationText.setText(bean.getCityName());
        SearchViewModel viewModel = activity.viewModel;
        // Fails with NullPointerException before any launch if the activity's view model is not
        // yet assigned.
        Objects.requireNonNull(viewModel);
        viewModel.launch(new AddCityCoroutine(bean, true, viewModel, null));
    }
}
