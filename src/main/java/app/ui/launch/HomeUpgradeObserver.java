/*
 * Shows an upgrade dialog each time a VersionBean is posted. The dialog is built from that bean
 * and shown under the tag upgrade_dialog through the home activity's fragment manager.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.bean.VersionBean;
import com.jalvadex.tomato.weather.dialog.UpgradeDialog;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;

public final class HomeUpgradeObserver implements Observer  {
    public final HomeActivity activity;

    public HomeUpgradeObserver(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VersionBean bean = (VersionBean) obj;
        // Every posted value creates and shows a new dialog instance.
        new UpgradeDialog(bean).show(activity.getSupportFragmentManager(), "upgrade_dialog");
    }
}
