/*
 * Spins a LoadingDrawable by adding 4 degrees to its angle every 20 ms and redrawing, until the
 * scope is cancelled.
 */
package app.loading.anim

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.startAnimCoroutine(drawable: LoadingDrawable) {
    while (true) {
        if (!isActive) {
            break
        }
        withContext(Dispatchers.Default) {
            delay(20)
        }
        var angle: Float = drawable.angle + 4f
        // From 356 the angle reaches 360 and is drawn; the next step gives 364, which resets to 0.
        if (angle > 360f) {
            angle = 0f
        }
        drawable.angle = angle

        drawable.invalidateSelf()

    }
}
