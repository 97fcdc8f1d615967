/*
 * Watches the login flag for the home screen. On false, with an account name still stored, it
 * calls logout on the Tencent instance, blanks the stored avatar, name and token, and redraws the
 * drawer header.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.HomeActivity;

import app.util.AppUtils;
import app.common.TencentHolder;

public final class LogoutObserver implements Observer {

    public final HomeActivity activity;

    public LogoutObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isLogin = (Boolean) obj;

        if (!isLogin) {
            String account = AppUtils.getAccountName(activity);
            // an account is still stored although the login ended: sign out and clear it
            if (account.length() > 0) {
                TencentHolder.getTencent().logout();
                AppUtils.putString(activity, "account_avatar", "");
                AppUtils.putString(activity, "account_name", "");
                AppUtils.putString(activity, "token", "");
                // Called only after the three stored keys have been blanked.
                activity.updateNavHeader();
            }
        }
    }
}
