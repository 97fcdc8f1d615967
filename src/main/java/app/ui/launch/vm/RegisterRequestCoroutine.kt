/*
 * Posts the user info to the given register path through ApiClient and discards the reply. Callers
 * invoke run() directly from inside a coroutine.
 */
package app.ui.launch.vm

import com.jalvadex.tomato.weather.bean.UserInfoBean
import app.network.ApiClient
import com.google.gson.reflect.TypeToken

internal class RegisterRequestCoroutine(
    private val apiPath: String,
    private val user: UserInfoBean
) {

    suspend fun run() {
        ApiClient.instance.post<String?>(
            apiPath,
            user,
            object : TypeToken<String?>() {}.type,
            null, onError = null
        )
    }
}
