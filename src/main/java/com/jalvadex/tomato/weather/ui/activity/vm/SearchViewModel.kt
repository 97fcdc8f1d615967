package com.jalvadex.tomato.weather.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import app.ui.launch.vm.AddCityCoroutine
import app.ui.launch.vm.TopCityLoader
import app.ui.launch.vm.loadLocationHistory
import app.ui.launch.vm.searchCity
import com.jalvadex.tomato.weather.bean.CityBean
import com.jalvadex.tomato.weather.bean.Location
import com.jalvadex.tomato.weather.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Add City's view model: the city lookup, the hot cities, the history of picked cities, the
 * located district and adding a city.
 */
class SearchViewModel : BaseViewModel() {
    /** True once a city is stored: Add City closes. */
    @JvmField
    val cityAdded = MutableLiveData<Boolean>()

    /** The names of the cities picked before ("LAST_LOCATION"). */
    @JvmField
    val history = MutableLiveData<List<String>>()

    /** The matches of a typed name. */
    @JvmField
    val locations = MutableLiveData<List<Location>>()

    /** The first match of the located district: added as the local city. */
    @JvmField
    val currentLocation = MutableLiveData<Location>()

    /** The first match of a hot or history city: added as it is. */
    @JvmField
    val pickedLocation = MutableLiveData<Location>()

    /** The district the location reported. */
    @JvmField
    val district = MutableLiveData<String>()

    /** The lookup's error message, such as no match. */
    @JvmField
    val error = MutableLiveData<String>()

    /** The hot cities (R.array.top_city). */
    @JvmField
    val suggestions = MutableLiveData<ArrayList<String>>()

    @Suppress("UNCHECKED_CAST")
    fun getTopCity(): Job = launchSafe(TopCityLoader(this, null) as suspend CoroutineScope.() -> Unit)

    fun loadHistory(): Job = launchSafe { loadLocationHistory(this@SearchViewModel) }

    fun searchCity(name: String): Job = launch { searchCity(name, this@SearchViewModel) }

    fun addCity(city: CityBean, isLocal: Boolean): Job = launch(AddCityCoroutine(city, isLocal, this, null))
}
