/*
 * Calls WidgetService.refreshWidgets over and over, logging each pass and waiting between passes,
 * until the given scope stops being active.
 */
package app.service.coroutine

import com.jalvadex.tomato.weather.service.WidgetService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.AppLogger

internal class WidgetUpdateLoop(
    private val service: WidgetService
) {

    suspend fun run(scope: CoroutineScope) {
        // Refresh the widgets every 30 minutes while the scope is active
        while (scope.isActive) {
            AppLogger.log("intervalJob run")
            service.refreshWidgets()
            // The suspending delay also ends the loop if the calling coroutine is cancelled, so
            // the isActive check is not the only exit.
            delay(1800000L)
        }
    }
}
