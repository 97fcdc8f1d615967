/*
 * Ends the login screen once the user info result arrives. The Pair's first item tells whether the
 * fetch worked, and its second item is the info. On success both go back to the caller as the
 * activity result and the screen closes; on failure a toast is shown and the screen stays open.
 */
package app.ui.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.LoginActivity;

import java.io.Serializable;

import app.util.AppUtils;

import kotlin.Pair;

public final class LoginUserInfoObserver implements Observer  {
    public final LoginActivity activity;

    public LoginUserInfoObserver(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        if ((Boolean) pair.getFirst()) {
            Intent intent = new Intent();
            intent.putExtra("login", true);
            // The second item must be Serializable or the cast throws ClassCastException; a null
            // second item passes the cast.
            intent.putExtra("user_info", (Serializable) pair.getSecond());
            // The result is RESULT_OK; the intent carries the login flag and the info for the
            // caller.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            AppUtils.showToast(activity, "\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25");
        }
    }
}
