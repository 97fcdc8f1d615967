/*
 * Fetches current air quality for the given request parameters and posts its now part to the air
 * LiveData of the view model; a null response posts nothing.
 */
package app.weather.vm

import app.network.ApiClient
import com.google.gson.reflect.TypeToken
import com.jalvadex.tomato.weather.bean.AirNow
import com.jalvadex.tomato.weather.ui.fragment.vm.WeatherViewModel

class AirLoader(
    private val params: HashMap<String, Any>,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        val type = object : TypeToken<AirNow>() {}.type
        val data = ApiClient.instance.get<AirNow>("https://api.qweather.com/v7/air/now", params, type, null, false, null)
        data?.let { viewModel.airLiveData.postValue(it.now) }
    }
}
