/*
 * Called once the splash permissions are granted. It launches StartIntentCoroutine in the
 * activity's lifecycle scope; the denied callback makes the identical launch, so either result
 * leads to the same next step.
 */
package app.ui.launch;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import toolkit.permission.PermissionCallback;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashPermissionGrantedCallback implements PermissionCallback {
    public final SplashActivity activity;

    @Override
    public final void onResult(String[] permissions) {
        // The launch is tied to the activity's lifecycle and is cancelled along with it if the
        // activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartIntentCoroutine(activity, null));
    }

    public SplashPermissionGrantedCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
