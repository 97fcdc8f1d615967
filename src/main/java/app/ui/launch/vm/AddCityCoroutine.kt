/*
 * Saves a chosen city to the database, moves its name to the front of a recent-locations list kept
 * in the cache, then signals the search view model through cityAdded. AddCityCoroutine wraps the
 * same work as a suspending block, with the bean, local flag and view model bound at construction.
 */
package app.ui.launch.vm

import com.jalvadex.tomato.weather.bean.CityBean
import app.data.cache.CacheManager
import com.jalvadex.tomato.weather.db.entity.CityEntity
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun addCity(cityInfo: CityBean, isLocal: Boolean, model: SearchViewModel) {
    CacheManager.getInstance().cityDao.insert(CityEntity(cityInfo.cityId, cityInfo.cityName, isLocal))
    // The city part of "<province>-<city>" leads the history that loadLocationHistory reads back.
    @Suppress("UNCHECKED_CAST")
    val history = (CacheManager.getInstance().load("LAST_LOCATION") as ArrayList<String>?) ?: ArrayList()
    // substringAfter returns the whole string when there is no dash, so "Zhejiang-Hangzhou" gives
    // "Hangzhou" and "Hangzhou" stays "Hangzhou".
    val name = cityInfo.cityName.substringAfter("-")
    history.remove(name)
    // Removing before inserting at index 0 keeps each name once and puts the newest first, e.g.
    // [X, Y] plus Y gives [Y, X].
    history.add(0, name)
    CacheManager.getInstance().save("LAST_LOCATION", history)
    // postValue lets this run off the main thread.
    model.cityAdded.postValue(true)
}

/** Stores a city; isLocal marks the located one. */
class AddCityCoroutine(private val city: CityBean, private val isLocal: Boolean, private val model: SearchViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addCity(city, isLocal, model)
}
