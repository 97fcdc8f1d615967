package app.base.request

import app.log.AppLogger
import app.network.UiState
import app.network.error.ApiErrorMapper
import com.jalvadex.tomato.weather.ui.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only requestType 0 counts running jobs in viewModel.jobCount and drives the shared Loading/Empty
 * state. Other values just run the block.
 */
class RequestLauncher(
    // 为0时计数并更新Loading状态
    private val requestType: Int,
    private val viewModel: BaseViewModel,
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun launch() {
        try {
            // 任务开始给出Loading
            if (requestType == 0) {
                // The count goes up before Loading is shown, so a job that ends early can still
                // bring it back down.
                viewModel.jobCount.getAndIncrement()
                viewModel.state.value = UiState.Loading()
            }
            // 避免占用主线程资源，执行块提到IO线程
            withContext(Dispatchers.IO) {
                // Only the block moves to IO. State writes before and after stay on the caller's
                // context.
                block()
            }
        } catch (error: Throwable) {
            // A cancelled job stays cancelled for its caller.
            if (error is CancellationException) throw error
            // 错误转换
            val appError = ApiErrorMapper.map(error)
            if (requestType == 0) {
                viewModel.state.value = UiState.Error(appError)
                AppLogger.log("runningCount - : ${viewModel.jobCount}")
            }
        } finally {
            // 任务结束
            if (requestType == 0) {
                // finally runs after both success and failure; the last type 0 request to end,
                // failed or not, leaves the state at Empty.
                if (viewModel.jobCount.get() > 0) viewModel.jobCount.getAndDecrement()
                if (viewModel.jobCount.get() == 0) viewModel.state.value = UiState.Empty.INSTANCE
            }
        }
    }
}
