package app.ui.launch.vm

import com.jalvadex.tomato.weather.bean.CityBean
import app.data.cache.CacheManager
import com.jalvadex.tomato.weather.db.entity.CityEntity

suspend fun addCity(cityInfo: CityBean, run: Boolean, model: SearchViewModel) {
    CacheManager.getInstance().cityDao.insert(CityEntity(cityInfo.cityId, cityInfo.cityName, run))
    model.loading.postValue(true)
}
