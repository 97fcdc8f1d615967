/*
 * Looks up cities by name with a GET through ApiClient and, when a SearchCity is parsed, posts its
 * location list to the search view model. SearchCityToken gives the parser the SearchCity type,
 * and the trailing lambda forwards failures to the same view model.
 */
package app.ui.launch.vm

import com.google.gson.reflect.TypeToken
import app.network.ApiClient
import com.jalvadex.tomato.weather.bean.SearchCity
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel
import java.util.HashMap

class SearchCityToken : TypeToken<SearchCity>() {

}

suspend fun searchCity(location: String, model: SearchViewModel) {
    findCity(location, model)
        ?.apply {
            // Skipped when findCity returns null.
            model.locations.postValue(this.location)
        }
}

/** The city lookup's answer for a name; its error, such as no match, goes to model.error. */
suspend fun findCity(location: String, model: SearchViewModel): SearchCity? =
    ApiClient.instance.get<SearchCity>("https://geoapi.qweather.com/v2/city/lookup",
        HashMap<String, Any>().apply {
            this["location"] = location
            this["key"] = "YOUR_API_KEY"
        }, SearchCityToken().type, null, false) { model.error.postValue(it) }
