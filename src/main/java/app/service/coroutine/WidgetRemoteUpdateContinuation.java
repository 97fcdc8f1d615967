/*
 * Holds the resume state for WidgetService's updateRemoteOnce suspend work. It keeps the owning
 * service and the value the coroutine is resumed with. On each resume it hands itself back to
 * WidgetService.runUpdateRemoteOnce.
 */
package app.service.coroutine;

import com.jalvadex.tomato.weather.service.WidgetService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalvadex.tomato.weather.service.WidgetService", f = "WidgetService.kt", l = {140, 267, 168}, m = "updateRemoteOnce")
public final class WidgetRemoteUpdateContinuation extends ContinuationImpl {
    public final WidgetService service;
    public int labelBits;
    public Object result;
    public Object firstResult;
    public Object secondResult;
    public Object thirdResult;

    public WidgetRemoteUpdateContinuation(WidgetService widgetService, Continuation<? super WidgetRemoteUpdateContinuation> completion) {
        super((Continuation) completion);
        service = widgetService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored on this object before re-entry, so runUpdateRemoteOnce gets
        // it through this continuation.
        result = obj;
        // Only the sign bit of labelBits is set here; the lower bits stay as they were.
        labelBits |= Integer.MIN_VALUE;
        // Resume the suspended update with this continuation.
        return WidgetService.runUpdateRemoteOnce(service, this);
    }
}
