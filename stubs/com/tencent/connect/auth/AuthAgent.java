// Stand-in for the QQ open SDK's com.tencent.connect.auth.AuthAgent. Sign-in is not rebuilt: c(...)
// hands over to the outside sign-in the way the SDK does, by starting an outside activity with
// startActivityForResult (action "action_login", request code 11101). Whoever plays that part (a
// run or a test) returns the result to the activity's onActivityResult (key_action,
// key_error_code, key_response). The listener given here is registered with UIListenerManager and
// keeps the answer of a completed sign-in in the session before passing it on.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.connect.common.BaseApi;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.Map;

public class AuthAgent {
    public static final String ACTION_LOGIN = "action_login";
    public static final int REQUEST_LOGIN = 11101;

    private final QQToken token;

    public AuthAgent(QQToken token) {
        this.token = token;
    }

    /**
     * Starts the outside sign-in for scope; returns 0 when it was started, -1 when no outside
     * sign-in could be started.
     */
    public int c(Activity activity, String scope, IUiListener listener, boolean qrcode, Fragment fragment,
                 boolean hideReturn, Map<String, Object> extras) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putExtra("key_appid", token.getAppId())
                .putExtra("key_scope", scope)
                .putExtra("key_qrcode", qrcode)
                .putExtra("key_is_oem", BaseApi.isOEM)
                .putExtra("key_channel", BaseApi.installChannel);
        UIListenerManager.a().put(ACTION_LOGIN, new SessionListener(token, listener));
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_LOGIN);
            } else {
                activity.startActivityForResult(intent, REQUEST_LOGIN);
            }
            return 0;
        } catch (ActivityNotFoundException e) {
            SLog.e("openSDK_LOG.AuthAgent", "no outside sign-in to start", e);
            UIListenerManager.a().b(ACTION_LOGIN);
            return -1;
        }
    }

    /** Keeps a completed sign-in's answer in the session, then hands every result on. */
    private static final class SessionListener implements IUiListener {
        private final QQToken token;
        private final IUiListener listener;

        SessionListener(QQToken token, IUiListener listener) {
            this.token = token;
            this.listener = listener;
        }

        @Override
        public void onComplete(Object response) {
            if (response != null) {
                token.setResponse(response.toString());
            }
            listener.onComplete(response);
        }

        @Override
        public void onError(UiError error) {
            listener.onError(error);
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }
    }
}
