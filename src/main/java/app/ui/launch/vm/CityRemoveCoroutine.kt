package app.ui.launch.vm

import app.data.cache.CacheManager

internal class CityRemoveCoroutine(private val cityName: String) {

    suspend fun run() {
        // Removal is keyed only by city name.
        CacheManager.instance.cityDao.deleteCity(cityName)
    }
}
