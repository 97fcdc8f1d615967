/*
 * Reads the cached LAST_LOCATION list and posts it to the model's history. Nothing is posted when
 * the cache has no entry.
 */
package app.ui.launch.vm

import app.data.cache.CacheManager
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel

suspend fun loadLocationHistory(model: SearchViewModel) {
    val location = CacheManager.getInstance().load("LAST_LOCATION")
    if (location != null) {
        @Suppress("UNCHECKED_CAST")
        model.history.postValue(location as List<String>)
    }
}
