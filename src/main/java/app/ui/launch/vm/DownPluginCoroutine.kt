/*
 * Downloads a URL into the given File while reporting whole-percent progress. It then stores the
 * file's path under "plugin_path" and signals pluginDownloaded on the theme view model. The work
 * sits in a cold flow whose body starts only when collect is called, and each emitted percentage
 * goes to DownloadProgressCollector, which only logs it. The request runs synchronously with
 * execute, so the caller's dispatcher decides which thread blocks. DownPluginCoroutine binds the
 * URL, file and view model for launching.
 */
package app.ui.launch.vm

import app.log.AppLogger
import app.util.AppUtils
import app.network.NetworkConfig
import com.jalvadex.tomato.weather.ui.activity.vm.ThemeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

class DownloadProgressCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        AppLogger.log("progress: $value")
    }
}

class DownPluginCoroutine(
    private val downUrl: String,
    private val file: File,
    private val model: ThemeViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downPlugin(downUrl, file, model)
}

suspend fun downPlugin(downUrl: String, file: File, model: ThemeViewModel) {
    flow {
        val request = Request.Builder().url(downUrl).build()
        NetworkConfig.certificateAsset = ""
        val response = NetworkConfig.client.newCall(request).execute()
        // use closes the response both on success and when reading or writing throws.
        response.use {
            var len: Int
            val bytes = ByteArray(1024)
            val ins = response.body!!.byteStream()
            var total: Long = 0
            val fileSize = response.body!!.contentLength()
            val fos = FileOutputStream(file)
            var lastProgress = 0

            // use closes the file on an error too
            fos.use {
                //DOWN
                while (ins.read(bytes).also { len = it } != -1) {
                    fos.write(bytes, 0, len)
                    total += len
                    // Float math keeps the fraction: 512 of 2048 bytes gives 0.25 × 100 = 25,
                    // where Long division would give 0.
                    val progress = (total * 1.0f / fileSize * 100).toInt()
                    // Many 1 KB chunks share one percentage, so only a change is emitted.
                    if (lastProgress != progress) {
                        emit(progress)
                        lastProgress = progress
                    }
                }

                //写入文件
                fos.flush()
            }
            AppLogger.log("下载完成。。。")
            // Reached only after the loop ends normally; an exception propagates through collect
            // and skips both steps.
            AppUtils.putString(model.app, "plugin_path", file.absolutePath)
            model.pluginDownloaded.postValue(true)
        }
    }.collect(DownloadProgressCollector())
}
