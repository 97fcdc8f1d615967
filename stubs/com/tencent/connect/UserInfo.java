// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo. The user-info request is not rebuilt:
// it answers with what the outside sign-in returned for the current session (nothing is made up),
// or with an error when there is no valid session or no such answer.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String response = token.getResponse();
        if (!token.isSessionValid() || response == null) {
            listener.onError(new UiError(-1, "no signed-in user", null));
            return;
        }
        try {
            listener.onComplete(Util.parseJson(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "json error", response));
        }
    }
}
