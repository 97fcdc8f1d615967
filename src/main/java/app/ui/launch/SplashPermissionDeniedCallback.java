package app.ui.launch;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import app.util.AppUtils;

import toolkit.permission.PermissionCallback;

/**
 * On denial, startup goes the same way as on grant.
 */
public final class SplashPermissionDeniedCallback implements PermissionCallback {
    public final SplashActivity activity;

    @Override
    public final void onResult(String[] permissions) {
        // Startup continues even without the permissions.
        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new StartIntentCoroutine(activity, null), 3, null);
    }

    public SplashPermissionDeniedCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
