/*
 * Reports any uncaught failure in a coroutine that carries this handler by writing one fixed error
 * line through AppLogger.error; neither the context nor the throwable is read.
 */
package app.service.coroutine;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.log.AppLogger;

public final class WidgetExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLogger.error("WidgetService: 异常...");
    }

    /**
     * The key is what a coroutine context uses to find this element, so callers pass
     * CoroutineExceptionHandler.Key.
     */
    public WidgetExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
