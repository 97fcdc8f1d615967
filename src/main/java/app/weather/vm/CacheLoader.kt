/*
 * Reads the cached current conditions stored under "now_" plus the location id and posts them to
 * the now LiveData only when an entry exists.
 */
package app.weather.vm

import app.data.cache.CacheManager
import com.jalvadex.tomato.weather.bean.Now
import com.jalvadex.tomato.weather.ui.fragment.vm.WeatherViewModel

class CacheLoader(
    private val locationId: String,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        val now = CacheManager.getInstance().load("now_" + locationId) as Now?
        now?.let { viewModel.nowLiveData.postValue(it) }
    }
}
