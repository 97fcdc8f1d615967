/*
 * Runs when location access is granted and starts the add-city screen's location lookup. The
 * granted permission names are not read.
 */
package app.ui.launch;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import toolkit.permission.PermissionCallback;

public final class AddCityPermissionGrantedCallback implements PermissionCallback {
    public final AddCityActivity activity;

    public AddCityPermissionGrantedCallback(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onResult(String[] permissions) {
        activity.startLocation();
    }
}
