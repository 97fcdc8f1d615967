// Stand-in for the QQ open SDK's com.tencent.connect.common.UIListenerManager, with the method names
// the app calls: a() the instance, b(action) takes the listener registered for an action, c(intent,
// listener) hands a returned result to a listener.
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.open.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    private final Map<String, IUiListener> listeners = new HashMap<>();

    public static UIListenerManager a() {
        return INSTANCE;
    }

    public synchronized void put(String action, IUiListener listener) {
        listeners.put(action, listener);
    }

    public synchronized IUiListener b(String action) {
        return listeners.remove(action);
    }

    public void c(Intent data, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (data == null) {
            listener.onCancel();
            return;
        }
        int error = data.getIntExtra("key_error_code", 0);
        if (error != 0) {
            listener.onError(new UiError(error, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return;
        }
        String response = data.getStringExtra("key_response");
        try {
            listener.onComplete(response == null ? new JSONObject() : Util.parseJson(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "json error", response));
        }
    }
}
