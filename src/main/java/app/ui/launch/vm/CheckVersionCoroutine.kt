/*
 * Asks the server for version information with a POST and, when a parsed answer comes back, posts
 * it to the main view model's upgradeInfo. VersionBeanToken supplies the generic type the parser
 * needs, and CheckVersionCoroutine binds checkVersion to one view model for launching.
 */
package app.ui.launch.vm

import com.google.gson.reflect.TypeToken
import app.network.ApiClient
import com.jalvadex.tomato.weather.bean.VersionBean
import com.jalvadex.tomato.weather.ui.activity.vm.MainViewModel
import app.common.AppConfig
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap
import kotlin.coroutines.Continuation

/**
 * Subclassing TypeToken captures VersionBean as a generic type that .type returns at runtime.
 */
class VersionBeanToken : TypeToken<VersionBean>() {

}

class CheckVersionCoroutine(private val model: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkVersion(model)
}

suspend fun checkVersion(model: MainViewModel) {
    ApiClient.instance
        .post<VersionBean>(
            AppConfig.BASE_URL + "api/check_version2",
            HashMap<String, Any>().apply {
                this["key"] = "YOUR_API_KEY"
                this["build_type"] = "release"
            }, VersionBeanToken().type, null, null
        )?.apply {
            // Runs only when post returns a non-null bean; a null result leaves upgradeInfo
            // untouched.
            model.upgradeInfo.postValue(this)
        }
}
