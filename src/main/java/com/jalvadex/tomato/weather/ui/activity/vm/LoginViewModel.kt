/*
 * Handles a QQ login for the UI. checkLogin wraps the current session validity in a new LiveData,
 * and fetchUserInfo asks the SDK for the user with the stored token. The answer is parsed with
 * Gson, and only a user with a nickname is saved to preferences and posted as a success.
 */
package com.jalvadex.tomato.weather.ui.activity.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.TencentHolder
import app.util.AppUtils
import com.google.gson.Gson
import com.jalvadex.tomato.weather.bean.UserInfoBean
import com.jalvadex.tomato.weather.ui.base.BaseViewModel
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.UiError

/**
 * QQ login state and user info: fetchUserInfo saves the account (account_name, account_avatar,
 * token) and posts (true, user), or posts (false, null) when there is no user info.
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Exposed as a field so Java screens can observe it directly.
     */
    @JvmField
    val loginResult = MutableLiveData<Pair<Boolean, UserInfoBean?>>()

    /** Whether the QQ session is valid. */
    fun checkLogin(): LiveData<Boolean> = MutableLiveData(TencentHolder.getTencent().isSessionValid)

    fun fetchUserInfo() {
        // Read once: it supplies the openid fallback and the stored access token.
        val token = TencentHolder.getTencent().qqToken
        UserInfo(app, token).getUserInfo(object : DefaultUiListener() {
            override fun onComplete(response: Any?) {
                val user = Gson().fromJson(response.toString(), UserInfoBean::class.java)
                // A null or empty nickname counts as a failure, and nothing is saved.
                if (user.nickname.isNullOrEmpty()) {
                    loginResult.value = Pair(false, null)
                    return
                }
                if (user.openid == null) user.openid = token.openId
                AppUtils.putString(app, "account_name", user.nickname)
                // A null avatar is stored as an empty string.
                AppUtils.putString(app, "account_avatar", user.avatar ?: "")
                AppUtils.putString(app, "token", token.accessToken)
                loginResult.value = Pair(true, user)
            }

            // Errors and cancels post the same pair as a missing user, so observers cannot tell
            // them apart.
            override fun onError(error: UiError) {
                loginResult.value = Pair(false, null)
            }

            override fun onCancel() {
                loginResult.value = Pair(false, null)
            }
        })
    }
}
