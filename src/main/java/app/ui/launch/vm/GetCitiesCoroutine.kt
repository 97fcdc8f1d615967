package app.ui.launch.vm

import app.data.cache.CacheManager

suspend fun getCities(model: MainViewModel) {
    val cities = CacheManager.getInstance().loadCities()
    model.cities.postValue(cities)
}
