// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (the SDK is not served by any registry):
// the callback a sign-in or request result is handed to.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
