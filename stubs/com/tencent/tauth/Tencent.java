// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, with the members the app calls (some
// under the short names the app uses: a(...) the SDK's trace, c the device-permission flag, field a
// the QQAuth). Sign-in is not rebuilt: see AuthAgent for how it hands over to the outside sign-in.
package com.tencent.tauth;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.open.log.SLog;

import java.util.Arrays;

public class Tencent {
    /** Whether the device model was accepted (set by the app's setIsPermissionGranted code). */
    public static boolean c;

    private static Tencent instance;

    public final QQAuth a;

    private Tencent(String appId, Context context) {
        a = new QQAuth(new QQToken(appId, context));
    }

    /** The one instance for appId, or null without an app id or a context. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (TextUtils.isEmpty(appId) || context == null) {
            return null;
        }
        e.a.a.b.g.h_2.a = context.getApplicationContext();
        if (instance == null || !appId.equals(instance.a.token.getAppId())) {
            instance = new Tencent(appId, context.getApplicationContext());
        }
        return instance;
    }

    /** Traces an SDK event and its parameters. */
    public static void a(String event, Object... params) {
        SLog.g("openSDK_LOG.Tencent", event + " " + Arrays.toString(params));
    }

    public boolean isSessionValid() {
        return a.token.isSessionValid();
    }

    public void setAccessToken(String token, String expiresIn) {
        a.token.setAccessToken(token, expiresIn);
    }

    public void setOpenId(String openId) {
        a.token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return a.token;
    }

    /** Ends the session. */
    public void logout() {
        a.token.clear();
    }
}
