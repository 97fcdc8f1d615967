/*
 * Activity result callback, shared through INSTANCE, that only logs the result code it receives,
 * prefixed with the gps label.
 */
package app.weather.observers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.log.AppLogger;

public final class PermissionResultCallback implements ActivityResultCallback {
    public static final PermissionResultCallback INSTANCE = new PermissionResultCallback();

    public PermissionResultCallback() {}

    @Override
    public final void onActivityResult(Object obj) {
        int resultCode;
        resultCode = ((ActivityResult) obj).getResultCode();
        AppLogger.log("打开gps: " + resultCode);
    }
}
