package app.network

import java.lang.reflect.Type

/**
 * The suspend form in which Kotlin callers use [ApiClient]: the Java methods, with their trailing
 * Continuation, implement these.
 */
interface ApiService {

    suspend fun <T> get(
        path: String,
        params: HashMap<String, Any>?,
        responseType: Type,
        headers: HashMap<String, String>?,
        shouldCache: Boolean,
        onError: ((String) -> Unit)?
    ): T?

    suspend fun <T> post(
        path: String,
        obj: Any?,
        responseType: Type,
        headers: HashMap<String, String>?,
        onError: ((String) -> Unit)?
    ): T?
}
