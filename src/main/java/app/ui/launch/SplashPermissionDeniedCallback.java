/*
 * Called when the splash permission request is refused. It makes the same StartIntentCoroutine
 * launch as the granted callback, in the activity's lifecycle scope, with the default start and no
 * extra context.
 */
package app.ui.launch;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import toolkit.permission.PermissionCallback;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashPermissionDeniedCallback implements PermissionCallback {
    public final SplashActivity activity;

    @Override
    public final void onResult(String[] permissions) {
        // Startup continues even without the permissions.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartIntentCoroutine(activity, null));
    }

    public SplashPermissionDeniedCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
