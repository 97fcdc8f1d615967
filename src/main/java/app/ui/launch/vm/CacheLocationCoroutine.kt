package app.ui.launch.vm

import app.data.cache.CacheManager

suspend fun cacheLocation(model: SearchViewModel) {
    val location = CacheManager.getInstance().load("LAST_LOCATION")
    if (location != null) {
        model.keyword.postValue(location)
    }
}
