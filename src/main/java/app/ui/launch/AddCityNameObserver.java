/*
 * Reacts to a resolved city name. It makes the location text visible and shows the name there,
 * then launches a SearchTaskByName for that name on the search view model.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel;

import java.util.Objects;

import app.ui.launch.vm.SearchTaskByName;

import android.view.View;

public final class AddCityNameObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCityNameObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String cityName = (String) obj;
        // Visibility is set before the text so the name appears even if the view started hidden.
        activity.binding.locationText.setVisibility(View.VISIBLE);
        activity.binding.locationText.setText(cityName);
        SearchViewModel viewModel = activity.viewModel;
        // Throws NullPointerException before launching if the view model field is still null.
        Objects.requireNonNull(viewModel);
        viewModel.launch(new SearchTaskByName(true, cityName, viewModel, null));
    }
}
