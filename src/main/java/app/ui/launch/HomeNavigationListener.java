/*
 * Maps each item chosen in the home screen's navigation drawer to an action. Most items start
 * another screen from the held home activity. The two temperature unit items instead set the unit
 * on that activity and close the drawer at the END edge, the side DrawerToggleListener opens it
 * from. An id with no case does nothing.
 */
package app.ui.launch;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.bean.TempUnit;
import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.ui.activity.AboutActivity;
import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;
import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.SettingsActivity;
import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

public final class HomeNavigationListener implements
        NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;
    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.theme: {
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                break;
            }
            case R.id.city_manager: {
                activity.startActivity(new Intent(activity, CityManagerActivity.class));
                break;
            }
            case R.id.feed_back: {
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                break;
            }
            // The unit items keep the user on this screen, so the drawer is closed here rather
            // than left covering it.
            case R.id.hua: {
                activity.setTempUnit(TempUnit.HUA.INSTANCE);
                ((ActivityMainBinding) activity.binding).drawerLayout.closeDrawer(Gravity.END);
                break;
            }
            case R.id.she: {
                activity.setTempUnit(TempUnit.SHE.INSTANCE);
                ((ActivityMainBinding) activity.binding).drawerLayout.closeDrawer(Gravity.END);
                break;
            }
            case R.id.about: {
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            }
            case R.id.settings: {
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            }
        }
        // Returning true for every id, matched or not, tells the NavigationView the selection was
        // handled.
        return true;
    }
}
