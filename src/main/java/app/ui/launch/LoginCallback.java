/*
 * Base listener for Tencent login results. Subclasses supply onLoginSuccess, which receives the
 * response only when it is a non-empty JSONObject. Errors are logged, while cancellation and null
 * or empty responses show toasts through the app context.
 */
package app.ui.launch;

import android.util.Log;

import com.jalvadex.tomato.lib.BaseApp;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class LoginCallback extends DefaultUiListener {
    @Override
    public void onError(UiError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("fund", Intrinsics.stringPlus("onError: ", e.errorDetail));
    }

    public abstract void onLoginSuccess(JSONObject values);

    @Override
    public void onCancel() {
        AppUtils.showToast(BaseApp.Companion.getContext(), "取消登录");
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            AppUtils.showToast(BaseApp.Companion.getContext(), "返回为空,登录失败");
            return;
        }
        // A non-null response that is not a JSONObject throws ClassCastException here.
        JSONObject jsonResponse = (JSONObject) response;
        // length() counts keys, so {} is handled the same way as a null response.
        if (jsonResponse.length() == 0) {
            AppUtils.showToast(BaseApp.Companion.getContext(), "返回为空,登录失败");
        } else {
            onLoginSuccess(jsonResponse);
        }
    }
}
