package app.weather.vm

import app.network.ApiClient
import com.google.gson.reflect.TypeToken
import com.jalvadex.tomato.weather.bean.WarningBean
import com.jalvadex.tomato.weather.ui.fragment.vm.WeatherViewModel

class WarningLoader(
    private val params: HashMap<String, Any>,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        // The anonymous subclass keeps the generic type for Gson.
        val type = object : TypeToken<WarningBean>() {}.type
        val data = ApiClient.instance.get2<WarningBean>("https://api.qweather.com/v7/warning/now", params, type, null, false, null)
        data?.let {
            // A null response or an empty list posts nothing, so the observer never shows the
            // flipper.
            if (it.warning.isNotEmpty()) viewModel.warningLiveData.postValue(it.warning)
        }
    }
}
