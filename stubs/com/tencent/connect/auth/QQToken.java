// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken: the signed-in session (token,
// openid, expiry and the sign-in's answer), kept in the app's "tencent_session" preferences so that
// it outlives a restart until it expires.
package com.tencent.connect.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class QQToken {
    private final String appId;
    private final SharedPreferences prefs;

    public QQToken(String appId, Context context) {
        this.appId = appId;
        this.prefs = context.getSharedPreferences("tencent_session", Context.MODE_PRIVATE);
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return prefs.getString("access_token", null);
    }

    public String getOpenId() {
        return prefs.getString("openid", null);
    }

    /** expiresIn is in seconds from now, as the sign-in answers it. */
    public void setAccessToken(String token, String expiresIn) {
        long expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        prefs.edit().putString("access_token", token).putLong("expires_at", expiresAt).apply();
    }

    public void setOpenId(String openId) {
        prefs.edit().putString("openid", openId).apply();
    }

    /** The JSON text the sign-in answered with. */
    public String getResponse() {
        return prefs.getString("response", null);
    }

    public void setResponse(String response) {
        prefs.edit().putString("response", response).apply();
    }

    public boolean isSessionValid() {
        return getAccessToken() != null && getOpenId() != null
                && System.currentTimeMillis() < prefs.getLong("expires_at", 0L);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
