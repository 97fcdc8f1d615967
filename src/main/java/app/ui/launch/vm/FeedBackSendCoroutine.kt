/*
 * Sends the feedback params as a POST to the given path through ApiClient, expecting a String
 * reply, and forwards any non-null reply to the view model's message LiveData.
 */
package app.ui.launch.vm

import com.jalvadex.tomato.weather.ui.activity.vm.FeedBackViewModel
import app.network.ApiClient
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FeedBackSendCoroutine(
    private val apiPath: String,
    private val params: HashMap<String, Any>,
    private val viewModel: FeedBackViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = ApiClient.instance.post<String>(
            apiPath,
            params,
            object : TypeToken<String?>() {}.type,
            null, onError = null
        )
        // A null result posts nothing, so observers of message receive no update for this request.
        if (result != null) {
            viewModel.message.postValue(result)
        }
    }
}
