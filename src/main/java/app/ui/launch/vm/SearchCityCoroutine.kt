package app.ui.launch.vm

import com.google.gson.reflect.TypeToken
import app.network.ApiClient
import com.jalvadex.tomato.weather.bean.SearchCity
import java.util.HashMap

class SearchCityToken : TypeToken<SearchCity>() {

}

suspend fun searchCity(location: String, model: SearchViewModel) {
    ApiClient.get<SearchCity?>("https://geoapi.qweather.com/v2/city/lookup",
        HashMap<String, Any>().apply {
            this["location"] = location
            this["key"] = "YOUR_API_KEY"
        }, SearchCityToken().type, null, false, null)
        ?.apply {
            model.locations.postValue(this.location)
        }
}
