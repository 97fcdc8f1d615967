package app.ui.launch.vm

import com.jalvadex.tomato.weather.db.entity.CityEntity
import app.data.cache.CacheManager

internal class CityUpdateCoroutine(private val cities: List<CityEntity>) {

    suspend fun run() {
        // Clearing first makes the stored rows match cities exactly; an empty list leaves none.
        CacheManager.instance.cityDao.deleteAll()
        cities.forEach { item ->
            CacheManager.instance.cityDao.insert(item)
        }
    }
}
