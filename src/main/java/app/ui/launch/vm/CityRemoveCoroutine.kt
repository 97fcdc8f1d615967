/*
 * Deletes one saved city through CacheManager's city DAO, wrapped as a suspend lambda over
 * CoroutineScope whose continuation argument is ignored.
 */
package app.ui.launch.vm

import app.data.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CityRemoveCoroutine(private val cityId: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Removal is keyed by the city's id.
        CacheManager.getInstance().cityDao.deleteById(cityId)
    }
}
