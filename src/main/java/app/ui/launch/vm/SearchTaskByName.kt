package app.ui.launch.vm

import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Looks a city name up and hands on its first match: as the located city when isLocal, else as a
 * picked one.
 */
class SearchTaskByName(private val isLocal: Boolean, private val name: String, private val model: SearchViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val first = findCity(name, model)?.location?.firstOrNull() ?: return
        (if (isLocal) model.currentLocation else model.pickedLocation).postValue(first)
    }
}
