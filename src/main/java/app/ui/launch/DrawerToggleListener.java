/*
 * Click handler that slides the home screen's drawer open from the END edge; when the drawer is
 * already open the click does nothing, and closing is left to other code.
 */
package app.ui.launch;

import android.view.Gravity;
import android.view.View;

import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;

public final class DrawerToggleListener implements View.OnClickListener {

    public final HomeActivity activity;

    public DrawerToggleListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (!((ActivityMainBinding) activity.binding).drawerLayout.isDrawerOpen(
                Gravity.END)) {
            ((ActivityMainBinding) activity.binding).drawerLayout.openDrawer(Gravity.END);
        }
    }
}
