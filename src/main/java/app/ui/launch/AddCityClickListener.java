/*
 * Click handler for the home screen that opens the add-city screen, using the held home activity
 * both as the intent's context and as the starter.
 */
package app.ui.launch;

import android.content.Intent;
import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;

public final class AddCityClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AddCityClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.startActivity(new Intent(activity, AddCityActivity.class));
    }
}
