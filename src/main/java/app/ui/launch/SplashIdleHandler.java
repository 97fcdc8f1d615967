/*
 * Asks for fine location and external storage read access once the splash screen's message queue
 * goes idle. It wires in the granted and denied callbacks, both of which go on to launch the start
 * coroutine.
 */
package app.ui.launch;

import android.os.MessageQueue;

import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import toolkit.permission.PermissionRequest;

public final class SplashIdleHandler implements MessageQueue.IdleHandler {
    public final SplashActivity activity;

    @Override
    public final boolean queueIdle() {
        // Ask for location and storage access once the main thread is idle.
        PermissionRequest request = new PermissionRequest(activity);
        request.permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE"};
        request.onGranted = new SplashPermissionGrantedCallback(activity);
        request.onDenied = new SplashPermissionDeniedCallback(activity);
        request.request();
        // Returning false removes this handler after its first idle run, so the request is made
        // once per registration.
        return false;
    }

    public SplashIdleHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
