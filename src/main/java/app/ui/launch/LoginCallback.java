package app.ui.launch;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Subclasses supply onLoginSuccess; this class screens the raw response first.
 */
public abstract class LoginCallback extends h.g.d.b {
    @Override // h.g.d.b
    public void a(h.g.d.f_2 e) {
        Intrinsics.e(e, "e");
        Log.e("fund", Intrinsics.j("onError: ", e.c));
    }

    public abstract void onLoginSuccess(JSONObject jSONObject);

    @Override // h.g.d.b
    public void onCancel() {
        n.a.a.d.a_2.c("取消登录");
    }

    @Override // h.g.d.b
    public void b(Object response) {
        if (response == null) {
            n.a.a.d.a_2.c("返回为空,登录失败");
            return;
        }
        // A non-JSONObject response fails this cast with ClassCastException.
        JSONObject jsonResponse = (JSONObject) response;
        // An empty object counts as failure, like null; only a non-empty object reaches
        // onLoginSuccess.
        if (jsonResponse.length() == 0) {
            n.a.a.d.a_2.c("返回为空,登录失败");
        } else {
            onLoginSuccess(jsonResponse);
        }
    }
}
