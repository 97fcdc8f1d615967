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
        val data = ApiClient.instance.get<WarningBean>("https://api.qweather.com/v7/warning/now", params, type, null, false, null)
        data?.let {
            // An empty list is posted too, so warnings shown before are cleared. A null response
            // posts nothing.
            viewModel.warningLiveData.postValue(it.warning)
        }
    }
}
