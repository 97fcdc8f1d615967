/*
 * Coroutine body that posts the current weather's icon code to MainViewModel's background
 * LiveData. invoke creates a fresh copy bound to the given continuation and runs it at once. The
 * body never suspends, so one invokeSuspend call finishes it.
 */
package app.weather.observers;

import com.jalvadex.tomato.weather.bean.Now;
import com.jalvadex.tomato.weather.ui.activity.vm.MainViewModel;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将当前天气的图标代码发布到 MainViewModel
 */
@DebugMetadata(c = "com.jalvadex.tomato.weather.ui.fragment.WeatherFragment$showWeatherNow$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
public final class WeatherNowIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Now now;
    public final WeatherFragment fragment;

    public WeatherNowIconTask(WeatherFragment fragment, Now now, Continuation<? super WeatherNowIconTask> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.now = now;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WeatherNowIconTask) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.fragment.mainViewModel;
        if (mainViewModel != null) {
            String icon = this.now.getIcon();
            Intrinsics.checkNotNullParameter(icon, "condCode");
            // postValue hands the value to the main thread, so observers see it after this call
            // rather than during it.
            mainViewModel.background.postValue(icon);
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's mainViewModel is still null.
        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each create builds a new instance with the same fragment and Now, so the task can be
        // started more than once.
        return (Continuation<Unit>) (Continuation) new WeatherNowIconTask(fragment, now, (Continuation) completion);
    }
}
