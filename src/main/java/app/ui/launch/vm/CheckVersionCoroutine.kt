package app.ui.launch.vm

import com.google.gson.reflect.TypeToken
import app.network.ApiClient
import com.jalvadex.tomato.weather.bean.VersionBean
import app.common.AppConfig
import java.util.HashMap

class VersionBeanToken : TypeToken<VersionBean>() {

}

suspend fun checkVersion(model: MainViewModel) {
    ApiClient
        .post(
            AppConfig.BASE_URL + "api/check_version2",
            HashMap<String, Any>().apply {
                this["key"] = "YOUR_API_KEY"
                this["build_type"] = "release"
            }, VersionBeanToken().type, null, null
        )?.apply {
            model.version.postValue(this)
        }
}
