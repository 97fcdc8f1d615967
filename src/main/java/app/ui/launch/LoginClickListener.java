/*
 * Starts sign-in from the login screen. With a valid session it goes straight to fetching user
 * info through the view model. Otherwise it runs the Tencent SDK login with scope all and the
 * activity's authListener, first trying to read a channel ID from the app's APK file to fill the
 * SDK's channel fields. The login call's return code then becomes either an info log line or an
 * error toast.
 */
package app.ui.launch;

import android.text.TextUtils;
import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.LoginActivity;

import java.io.File;
import java.util.Objects;

import app.common.TencentHolder;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.common.BaseApi;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.ApkExternalInfoTool;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.util.AppUtils;

import app.log.AppLogger;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // isSessionValid() on the holder's object picks between a new login and a direct fetch.
        if (!TencentHolder.getTencent().isSessionValid()) {
            Tencent tencent = TencentHolder.getTencent();
            IUiListener listener = activity.authListener;
            Objects.requireNonNull(tencent);
            // QQ login with scope "all", as performed by the SDK's login call.
            SLog.g("openSDK_LOG.Tencent", "login() with activity, scope is all");
            Tencent.a("login_scope", "scope", "all");
            QQAuth auth = tencent.a;
            Objects.requireNonNull(auth);
            SLog.g("openSDK_LOG.QQAuth", "login()");
            SLog.g("openSDK_LOG.QQAuth", "-->login activity: " + activity);
            // The code is assigned on both exits of the labelled block: the channel path breaks
            // out after its own call, and every other case falls through to the plain call.
            int code;
            // The labelled block lets a successful channel login skip the plain login that follows
            // it.
            login:
            {
                try {
                    String apkPath = h.g.c.d.j_2.d(activity);
                    // With no APK path, or an empty or null channel ID, the channel fields are
                    // left alone and control falls through to the plain login.
                    if (apkPath != null) {
                        String channelId = ApkExternalInfoTool.readChannelId(new File(apkPath));
                        if (!TextUtils.isEmpty(channelId)) {
                            SLog.i("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                            SLog.g("openSDK_LOG.QQAuth", "loginWithOEM");
                            BaseApi.isOEM = true;
                            // The channel ID is known non-empty here, so both ternaries give the
                            // channel ID itself, and installChannel and registerChannel always end
                            // up equal.
                            String channel = channelId.equals("") ? "null" : channelId;
                            BaseApi.installChannel = channelId.equals("") ? "null" : channelId;
                            BaseApi.registerChannel = channel;
                            BaseApi.businessId = "null";
                            code = auth.a.c(activity, "all", listener, false, null, false, null);
                            break login;
                        }
                    }
                } catch (Throwable e) {
                    // The try also covers the channel login call itself. If finding the APK,
                    // reading the channel or that call throws, the error is logged and the plain
                    // login below runs next.
                    SLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
                }
                SLog.c("openSDK_LOG.QQAuth", "-->login channelId is null ");
                // isOEM is reset because a channel attempt that threw may already have set it to
                // true.
                BaseApi.isOEM = false;
                code = auth.a.c(activity, "all", listener, false, null, false, null);
            }
            // Return code -1 and any value outside 0, 1 and 2 each show an error toast, with
            // different texts. Codes 0, 1 and 2 each only write an info log line.
            if (code != -1) {
                if (code != 0) {
                    if (code != 1) {
                        if (code != 2) {
                            AppUtils.showToast(activity, "QQ\u767b\u5f55\u51fa\u9519");
                        } else {
                            AppLogger.info("\u4f7f\u7528H5\u767b\u9646\u6216\u663e\u793a\u4e0b\u8f7d\u9875\u9762");
                        }
                    } else {
                        AppLogger.info("\u5f00\u59cb\u767b\u5f55");
                    }
                } else {
                    AppLogger.info("\u6b63\u5e38\u767b\u5f55");
                }
            } else {
                AppUtils.showToast(activity, "QQ\u767b\u5f55\u5f02\u5e38");
            }
        } else {
            // With a valid session the login step is skipped entirely.
            activity.viewModel.fetchUserInfo();
        }
    }
}
