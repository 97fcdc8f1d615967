/*
 * Requests the 15-day forecast for the given parameters and posts its daily list to the forecast
 * LiveData of the view model. A null result leaves that LiveData unchanged.
 */
package app.weather.vm

import app.network.ApiClient
import com.google.gson.reflect.TypeToken
import com.jalvadex.tomato.weather.bean.ForestBean
import com.jalvadex.tomato.weather.ui.fragment.vm.WeatherViewModel

class ForestLoader(
    private val params: HashMap<String, Any>,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        val type = object : TypeToken<ForestBean>() {}.type
        // shouldCache is true, so this 15-day request may be served from cache.
        val data = ApiClient.instance.get<ForestBean>("https://api.qweather.com/v7/weather/15d", params, type, null, shouldCache = true, null)
        data?.let { viewModel.forecastLiveData.postValue(it.daily) }
    }
}
