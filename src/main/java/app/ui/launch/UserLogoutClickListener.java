/*
 * Logs the user out. It ends the Tencent session and blanks the stored avatar, name and token. It
 * then returns RESULT_OK with login set to false to the screen that started this one, and closes.
 */
package app.ui.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.TencentHolder;
import com.jalvadex.tomato.weather.ui.activity.UserInfoActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserLogoutClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserLogoutClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The shared Tencent object's logout() runs before the stored account values are blanked.
        TencentHolder.getTencent().logout();
        // The stored values are overwritten with empty strings rather than removed.
        AppUtils.putString(activity, "account_avatar", "");
        AppUtils.putString(activity, "account_name", "");
        AppUtils.putString(activity, "token", "");

        Intent intent = new Intent();
        // The caller can read this "login" extra as false to see that the user is now signed out.
        intent.putExtra("login", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
