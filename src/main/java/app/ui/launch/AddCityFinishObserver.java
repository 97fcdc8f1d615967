/*
 * Closes the add-city screen once a true value arrives, and ignores false. Before finishing, it
 * may open the home screen and raises the shared flag that the city list needs reloading.
 */
package app.ui.launch;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;

import app.common.AppConfig;

public final class AddCityFinishObserver implements Observer  {
    public final AddCityActivity activity;

    public AddCityFinishObserver(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean done = (Boolean) obj;
        // A null value would throw NullPointerException when unboxed.
        if (done) {
            if (activity.openHomeOnDone) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
            // The static flag is set on every completed add, whether or not the home screen was
            // opened.
            AppConfig.needRefreshCities = true;
            activity.finish();
        }
    }
}
