/*
 * Loads every cached city from CacheManager and posts the list to the view model's cities
 * LiveData. postValue lets this run off the main thread.
 */
package app.ui.launch.vm

import com.jalvadex.tomato.weather.ui.activity.vm.CityManagerViewModel
import app.data.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CityLoadCoroutine(private val viewModel: CityManagerViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val cities = CacheManager.getInstance().loadCities()
        viewModel.cities.postValue(cities)
    }
}
