package app.ui.launch;

import android.content.Intent;
import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.LoginActivity;
import com.jalvadex.tomato.weather.ui.activity.UserInfoActivity;

import app.util.AppUtils;

/**
 * Opens the account screen from the home page. Both targets, login and user info, go through the
 * activity's accountLauncher, so the result returns to the home activity.
 */
public final class HomeLoginClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeLoginClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // length() is called on this value, so a null account name would throw
        // NullPointerException.
        String account = AppUtils.getAccountName(activity);
        // Without a stored account the user is sent to log in first.
        if (account.length() == 0) {
            activity.accountLauncher.launch(new Intent(activity, LoginActivity.class));
        } else {
            activity.accountLauncher.launch(new Intent(activity, UserInfoActivity.class));
        }
    }
}
