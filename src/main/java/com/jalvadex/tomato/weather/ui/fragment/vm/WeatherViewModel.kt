package com.jalvadex.tomato.weather.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import app.data.cache.CacheManager
import app.network.ApiClient
import app.weather.vm.AirLoader
import app.weather.vm.CacheLoader
import app.weather.vm.ForestLoader
import app.weather.vm.WarningLoader
import com.google.gson.reflect.TypeToken
import com.jalvadex.tomato.weather.bean.Air
import com.jalvadex.tomato.weather.bean.Daily
import com.jalvadex.tomato.weather.bean.Hourly
import com.jalvadex.tomato.weather.bean.HourlyBean
import com.jalvadex.tomato.weather.bean.Now
import com.jalvadex.tomato.weather.bean.Warning
import com.jalvadex.tomato.weather.bean.WeatherNow
import com.jalvadex.tomato.weather.ui.base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * One weather page's data. loadData asks the weather service for the current weather, the 24
 * hours, the 15 days, the air and the warnings, as one counted job (state drives the page's
 * spinner and shows a failure). A reload within CACHE_TIME_MS of the last one sends no request: the current weather
 * comes back from CacheManager and the rest is shown again.
 */
class WeatherViewModel : BaseViewModel() {
    @JvmField
    val nowLiveData = MutableLiveData<Now>()
    @JvmField
    val hourlyLiveData = MutableLiveData<List<Hourly>>()
    @JvmField
    val forecastLiveData = MutableLiveData<List<Daily>>()
    @JvmField
    val airLiveData = MutableLiveData<Air>()
    @JvmField
    val warningLiveData = MutableLiveData<List<Warning>>()

    /** When the current weather last came from the service, in ms; 0 before that. */
    @Volatile
    private var loadedAt = 0L

    fun loadData(cityId: String) {
        if (loadedAt != 0L && System.currentTimeMillis() - loadedAt < CACHE_TIME_MS) {
            launch {
                CacheLoader(cityId, this@WeatherViewModel).load()
                hourlyLiveData.value?.let { hourlyLiveData.postValue(it) }
                forecastLiveData.value?.let { forecastLiveData.postValue(it) }
                airLiveData.value?.let { airLiveData.postValue(it) }
                warningLiveData.value?.let { warningLiveData.postValue(it) }
            }
            return
        }
        val params = hashMapOf<String, Any>("location" to cityId, "key" to KEY)
        launch {
            // The five requests run side by side; each one's data shows as it arrives, and the
            // first failure is reported once, after all have ended.
            val loads = listOf<suspend () -> Unit>(
                { loadNow(params, cityId) },
                { loadHourly(params) },
                { ForestLoader(params, this@WeatherViewModel).load() },
                { AirLoader(params, this@WeatherViewModel).load() },
                { WarningLoader(params, this@WeatherViewModel).load() }
            )
            val failures = loads.map { load -> async { runCatching { load() }.exceptionOrNull() } }.awaitAll()
            failures.firstOrNull { it != null }?.let { throw it }
        }
    }

    private suspend fun loadNow(params: HashMap<String, Any>, cityId: String) {
        val type = object : TypeToken<WeatherNow>() {}.type
        val data = ApiClient.instance.get<WeatherNow>("https://api.qweather.com/v7/weather/now", params, type, null, false, null)
        data?.now?.let { now ->
            // Kept under the key CacheLoader reads.
            CacheManager.getInstance().save("now_$cityId", now)
            loadedAt = System.currentTimeMillis()
            nowLiveData.postValue(now)
        }
    }

    private suspend fun loadHourly(params: HashMap<String, Any>) {
        val type = object : TypeToken<HourlyBean>() {}.type
        val data = ApiClient.instance.get<HourlyBean>("https://api.qweather.com/v7/weather/24h", params, type, null, false, null)
        data?.hourly?.let { hourlyLiveData.postValue(it) }
    }

    companion object {
        /** Reloads within this time after the last load are served without a request. */
        const val CACHE_TIME_MS = 60_000L

        /** The weather service key, as the city lookup sends it. */
        const val KEY = "YOUR_API_KEY"
    }
}
