/*
 * When the login state becomes true, asks the login view model to fetch user info. False does
 * nothing, and a null value would throw when unboxed.
 */
package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.LoginActivity;

public final class LoginStateObserver implements Observer  {
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loggedIn = (Boolean) obj;
        if (loggedIn) {
            activity.viewModel.fetchUserInfo();
        }
    }
}
