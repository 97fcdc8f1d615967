package app.ui.launch;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import app.util.AppUtils;

import toolkit.permission.PermissionCallback;

/**
 * Once permissions are granted, goes on with startup in the activity's lifecycle scope.
 */
public final class SplashPermissionGrantedCallback implements PermissionCallback {
    public final SplashActivity activity;

    @Override
    public final void onResult(String[] permissions) {
        // Runs in the lifecycle scope, so the coroutine is cancelled if the activity is destroyed.
        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new StartIntentCoroutine(activity, null), 3, null);
    }

    public SplashPermissionGrantedCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
