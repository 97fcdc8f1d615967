/*
 * Reads the saved cities from the cache and posts them to the main view model's cityList.
 * GetCitiesCoroutine binds one view model so the load can run as a suspending block.
 */
package app.ui.launch.vm

import app.data.cache.CacheManager
import com.jalvadex.tomato.weather.ui.activity.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun getCities(model: MainViewModel) {
    val cities = CacheManager.getInstance().loadCities()
    model.cityList.postValue(cities)
}

/** The block Home launches to load the saved cities. */
class GetCitiesCoroutine(private val model: MainViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getCities(model)
}
