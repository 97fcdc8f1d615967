/*
 * Runs the login screen: tapping the logo is handled by LoginClickListener, and the view model's
 * login check and loginResult streams are observed for the rest of the activity's life. When
 * another activity returns a result, onActivityResult picks a listener (the one UIListenerManager
 * holds for the request's action, otherwise authListener) and turns the returned intent into
 * onComplete, onError or onCancel. authListener, a LoginCallback, stores the token and openid on
 * the shared Tencent instance in onLoginSuccess and then asks the view model to fetch user info.
 * handleIntent separately records whether Build.MODEL is usable and mirrors it into the
 * device_info_file preferences.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.jalvadex.tomato.weather.databinding.ActivityLoginBinding;
import com.jalvadex.tomato.weather.ui.activity.vm.LoginViewModel;
import com.jalvadex.tomato.weather.ui.base.BaseVmActivity;

import e.a.a.b.g.h_2;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import h.g.c.d.g_2;
import h.g.c.d.j_2;
import com.tencent.open.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import app.ui.launch.LoginClickListener;
import app.ui.launch.LoginUserInfoObserver;
import app.ui.launch.LoginStateObserver;
import app.ui.launch.LoginCallback;
import app.common.TencentHolder;
import app.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseVmActivity<ActivityLoginBinding, LoginViewModel>{
    /**
     * Default for a missing key_error_code extra, so an intent without that extra is treated the
     * same as one reporting success.
     */
    public static final int ZERO_CODE = 0;

    @Override
    public ActivityLoginBinding getBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {
        binding.logoImage.setOnClickListener(new LoginClickListener(this));
        // checkLogin() is called once here and its LiveData is observed with this activity as
        // lifecycle owner, so both observers stop receiving updates once the activity is
        // destroyed.
        viewModel.checkLogin().observe(this, new LoginStateObserver(this));
        viewModel.loginResult.observe(this, new LoginUserInfoObserver(this));
    }

    @Override
    public void initData() {
        getSupportActionBar().setTitle("登录");
    }

    @Override
    public void handleIntent(Intent intent) {
        // 记录机型是否可用，并同步保存的设备型号
        String model = Build.MODEL;
        boolean granted;
        // A null, empty or whitespace-only model counts as unusable: it is logged, model is
        // cleared to null so the later check takes the same branch, and granted becomes false.
        if (model != null && !model.trim().isEmpty()) {
            granted = true;
        } else {
            SLog.d("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [" + model + "]");
            model = null;
            granted = false;
        }
        Tencent.c = granted;
        g_2 deviceInfo = ((g_2.b) null).a;
        Context context = h_2.c();
        // Example: Build.MODEL of two spaces gives granted false, sets deviceInfo.b to "" and
        // removes build_model; a model equal to the stored b writes nothing.
        if (model != null && !model.trim().isEmpty()) {
            String savedModel = deviceInfo.b;
            // The preference is only rewritten when the in-memory value differs, so repeated calls
            // on the same device leave SharedPreferences untouched.
            if (savedModel == null || !savedModel.equals(model)) {
                deviceInfo.b = model;
                // With no context only the in-memory value changes and the saved preference keeps
                // its old value; the same holds for the removal below.
                if (context != null) {
                    context.getSharedPreferences("device_info_file", Context.MODE_PRIVATE).edit().putString("build_model", deviceInfo.b).apply();
                }
            }
        } else {
            deviceInfo.b = "";
            if (context != null) {
                context.getSharedPreferences("device_info_file", Context.MODE_PRIVATE).edit().remove("build_model").apply();
            }
        }
    }

    /**
     * Login listener used as the fallback in onActivityResult and also handed on for request
     * 10100; it is a public, non-final field, so other code can replace it.
     */
    public IUiListener authListener = new LoginCallback() {
        @Override
        public void onLoginSuccess(JSONObject values) {
            // Logs the elapsed-realtime timestamp in milliseconds at the moment the login result
            // arrives.
            final long authorSwitchSDK = SystemClock.elapsedRealtime();
            AppLogger.log("AuthorSwitch_SDK:" + authorSwitchSDK);
            try {
                // getString throws JSONException when a key is absent, and a null values throws
                // NullPointerException; the catch below swallows both, leaving the Tencent
                // instance unchanged.
                final String token = values.getString("access_token");
                final String expires = values.getString("expires_in");
                final String openId = values.getString("openid");
                // Credentials are only stored when all three strings are non-empty; expires is
                // passed on as the raw string from the response.
                if (!token.isEmpty() && !expires.isEmpty() && !openId.isEmpty()) {
                    TencentHolder.getTencent().setAccessToken(token, expires);
                    TencentHolder.getTencent().setOpenId(openId);
                }
            } catch (Exception ignored) {

            }
            // Runs whether or not the credentials were stored, so user info is fetched even after
            // a parse failure.
            viewModel.fetchUserInfo();
        }
    };

    /**
     * Routes the returned intent to one listener, calling exactly one of onComplete, onError
     * or onCancel, except for unrecognised share results.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // authListener is only the fallback; a listener registered for the request's action takes
        // priority over it.
        IUiListener listener = this.authListener;
        SLog.g("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode + ", data = null ? " + (intent == null) + ", listener = null ? " + (listener == null));
        Tencent.a("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
        UIListenerManager manager = UIListenerManager.a();
        SLog.g("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
        //处理返回: 优先处理已有的回调对象
        String requestAction = j_2.c(requestCode);
        IUiListener listenerNew;
        // When the request code maps to no action, the manager is not asked and only the fallback
        // can receive the result.
        if (requestAction == null) {
            SLog.d("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
            listenerNew = null;
        } else {
            listenerNew = manager.b(requestAction);
        }
        // With neither listener available the result is only logged and nothing is dispatched; the
        // 10100 check at the end still runs.
        if (listenerNew == null && listener == null) {
            SLog.d("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
        } else {
            if (listenerNew == null) {
                // Codes 11101, 11105 and 11106 only add a log line; every code then falls back to
                // authListener.
                if (requestCode == 11101) {
                    SLog.d("openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11105) {
                    SLog.d("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11106) {
                    SLog.d("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                }
                listenerNew = listener;
            }
            // Any result code other than RESULT_OK, including a cancelled one, calls
            // onCancel.
            if (resultCode == Activity.RESULT_OK) {
                // A successful result that carries no intent is reported as error -6 rather than
                // completed.
                if (intent == null) {
                    listenerNew.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
                } else {
                    String action = intent.getStringExtra("key_action");
                    // The key_action extra decides which extras are read: login and the last
                    // branch read key_response, the share-style actions read result and response,
                    // and the common channel reads response plus message.
                    if ("action_login".equals(action)) {// 登录授权回传
                        // Example: no key_error_code yields 0, so key_response is parsed;
                        // key_error_code 3 calls onError with code 3 and the key_error_msg and
                        // key_error_detail extras.
                        int error = intent.getIntExtra("key_error_code", ZERO_CODE);// 业务返回码
                        if (error == ZERO_CODE) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    // A response that fails to parse becomes error -4 carrying the
                                    // raw response as detail; a missing response completes with an
                                    // empty JSONObject.
                                    listenerNew.onComplete(Util.parseJson(response));
                                } catch (JSONException e) {
                                    listenerNew.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response));
                                    SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                                }
                            } else {
                                SLog.c("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                                listenerNew.onComplete(new JSONObject());
                            }
                        } else {
                            SLog.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + error);
                            listenerNew.onError(new UiError(error, intent.getStringExtra("key_error_msg"), intent.getStringExtra("key_error_detail")));
                        }
                    } else if ("action_share".equals(action) || "action_request_avatar".equals(action) || "action_request_dynamic_avatar".equals(action) || "action_request_set_emotion".equals(action) || "guildOpen".equals(action)) {
                        // Only the exact values cancel, error and complete are acted on, compared
                        // case-sensitively.
                        String result = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        // cancel
                        if ("cancel".equals(result)) {
                            listenerNew.onCancel();
                        }
                        // error
                        else if ("error".equals(result)) {
                            // response + "" turns a null response into the text null instead of
                            // passing null as the detail.
                            listenerNew.onError(new UiError(-6, "unknown error", response + ""));
                        }
                        // complete
                        else if ("complete".equals(result)) {
                            try {
                                // A complete result without a response completes with {"ret": 0};
                                // a response that is not JSON becomes error -4.
                                String safeResponse = (response == null ? "{\"ret\": 0}" : response);
                                listenerNew.onComplete(new JSONObject(safeResponse));
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                listenerNew.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    } else if ("action_common_channel".equals(action)) {
                        int error = intent.getIntExtra("key_error_code", ZERO_CODE);
                        if (error == ZERO_CODE) {
                            String response = intent.getStringExtra("response");
                            if (response != null) {
                                try {
                                    // The message extra is copied into the parsed JSON under the
                                    // key message; with org.json a null message removes that key
                                    // instead of storing null.
                                    String message = intent.getStringExtra("message");
                                    JSONObject jsonResponse = Util.parseJson(response);
                                    jsonResponse.put("message", message);
                                    listenerNew.onComplete(jsonResponse);
                                } catch (JSONException e) {
                                    listenerNew.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response));
                                }
                            } else {
                                listenerNew.onComplete(new JSONObject());
                            }
                        } else {
                            listenerNew.onError(new UiError(error, intent.getStringExtra("key_error_msg"), intent.getStringExtra("key_error_detail")));
                        }
                    } else {
                        // Any other action, including a null one, is handled like login:
                        // key_error_code decides and key_response is parsed, but without the login
                        // branch's log lines.
                        int error = intent.getIntExtra("key_error_code", ZERO_CODE); // 业务返回码
                        if (error == ZERO_CODE) {// 成功
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    listenerNew.onComplete(Util.parseJson(response));
                                } catch (JSONException e) {
                                    listenerNew.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response));
                                }
                            } else {
                                listenerNew.onComplete(new JSONObject());
                            }
                        } else {
                            listenerNew.onError(new UiError(error, intent.getStringExtra("key_error_msg"), intent.getStringExtra("key_error_detail")));
                        }
                    }
                }
            } else {
                // cancel
                listenerNew.onCancel();
            }
        }
        // Runs after and independently of the dispatch above, even when no listener was found,
        // passing the raw intent and authListener to UIListenerManager.a().c.
        if (requestCode == 10100 && resultCode == 11101) {
            IUiListener listener2 = this.authListener;
            SLog.g("openSDK_LOG.Tencent", "handleResultData() data = null ? " + (intent == null) + ", listener = null ? " + (listener2 == null));
            Tencent.a("handleResultData");
            UIListenerManager.a().c(intent, listener2);
        }
    }

}
