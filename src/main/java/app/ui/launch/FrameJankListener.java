/*
 * A single shared JankStats frame listener that, for each frame, checks that the frame data is not
 * null and reads its isJank flag.
 */
package app.ui.launch;

import androidx.metrics.performance.FrameData;
import androidx.metrics.performance.JankStats;

import kotlin.jvm.internal.Intrinsics;

public final class FrameJankListener implements JankStats.OnFrameListener {
    /**
     * One stateless instance serves every registration.
     */
    public static final FrameJankListener INSTANCE = new FrameJankListener();

    @Override
    public final void onFrame(FrameData data) {
        Intrinsics.checkNotNullParameter(data, "frameData");
        data.isJank();
    }
}
