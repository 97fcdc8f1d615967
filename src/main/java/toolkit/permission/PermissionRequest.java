/*
 * request checks each listed permission and calls onGranted at once when all of them are already
 * held. Otherwise it registers a one-off launcher with the activity's result registry and asks
 * only for the missing ones. The result callback unregisters that launcher before deciding. Either
 * callback may be left null.
 */
package toolkit.permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions: fill permissions, onGranted and onDenied, then call request().
 * Permissions already held are not asked again.
 */
public class PermissionRequest {
    /**
     * Gives every registration its own key, so two requests that are open at the same time, even
     * from different instances, do not share a registry entry.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    public String[] permissions = new String[0];
    public PermissionCallback onGranted;
    public PermissionCallback onDenied;

    public PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(onGranted, permissions);
            return;
        }
        // A one-element array lets the lambda reach the launcher it is being assigned to, so that
        // the launcher can unregister itself.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // This register overload takes no LifecycleOwner, so it can be called at any time but has
        // to be unregistered by hand, which the callback does first.
        launcher[0] = activity.getActivityResultRegistry().register("toolkit.permission." + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    onResult(result);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        // Every permission is checked again, not just the ones that were asked for. A permission
        // counts as denied only if it is not held now and the result did not grant it. When none
        // is denied, the full original array goes to onGranted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            deliver(onGranted, permissions);
        } else {
            deliver(onDenied, denied.toArray(new String[0]));
        }
    }

    /**
     * A null callback is skipped.
     */
    private static void deliver(PermissionCallback callback, String[] permissions) {
        if (callback != null) {
            callback.onResult(permissions);
        }
    }
}
