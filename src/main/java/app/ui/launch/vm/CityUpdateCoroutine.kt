/*
 * Replaces the stored city list wholesale by clearing the city DAO and then inserting the given
 * entities one at a time in list order.
 */
package app.ui.launch.vm

import com.jalvadex.tomato.weather.db.entity.CityEntity
import app.data.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CityUpdateCoroutine(private val cities: List<@JvmWildcard CityEntity>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Because the delete runs first, an empty list leaves no cities stored.
        CacheManager.getInstance().cityDao.deleteAll()
        cities.forEach { item ->
            CacheManager.getInstance().cityDao.insert(item)
        }
    }
}
