package app.ui.launch.vm

import com.jalvadex.tomato.weather.ui.activity.vm.CityManagerViewModel
import app.data.cache.CacheManager

internal class CityLoadCoroutine(private val viewModel: CityManagerViewModel) {

    suspend fun run() {
        val cities = CacheManager.instance.loadCities()
        // postValue lets this run off the main thread.
        viewModel.cities.postValue(cities)
    }
}
