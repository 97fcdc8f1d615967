/*
 * Runs as a foreground service whose single notification shows the current weather of the first
 * saved city. onCreate creates the low-importance channel, builds the notification, stores its
 * builder in NotificationBuilderCache under NOTIFICATION_ID and starts the update loop. show later
 * reads that builder back, so onCreate must have run first. refreshWidgets launches one
 * updateRemoteOnce, a hand-written suspend state machine that reads the city on IO, fetches its
 * weather on IO and then updates the notification on the main thread. Every coroutine runs in one
 * scope, which onDestroy cancels.
 */
package com.jalvadex.tomato.weather.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.bean.Now;
import com.jalvadex.tomato.weather.bean.WeatherNow;
import com.jalvadex.tomato.weather.db.entity.CityEntity;

import java.util.HashMap;
import java.util.List;

import app.base.util.TempUtils;
import app.common.AppConfig;
import app.common.NotificationBuilderCache;
import app.data.cache.CacheManager;
import app.network.ApiClient;
import app.service.coroutine.WeatherNowTypeToken;
import app.service.coroutine.WidgetExceptionHandler;
import app.service.coroutine.WidgetRemoteUpdateContinuation;
import app.service.coroutine.WidgetUpdateLoop;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Foreground service whose notification shows the current weather of the first saved city,
 * refreshed every 30 minutes by WidgetUpdateLoop. A failed refresh is logged by
 * WidgetExceptionHandler and the next one still runs.
 */
public class WidgetService extends Service {
    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "weather_now";

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope or its siblings, and the
     * Main dispatcher makes show run on the main thread, so blocking work has to go through
     * withContext(IO).
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
            .plus(Dispatchers.getMain()).plus(new WidgetExceptionHandler(CoroutineExceptionHandler.Key)));

    @Override
    public void onCreate() {
        super.onCreate();
        // NotificationChannel exists only from API 26, and from that level a notification needs a
        // channel to be shown; low importance means no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.app_name))
                .setOnlyAlertOnce(true);
        // show takes this builder back from the cache, so updates keep the icon and the channel.
        NotificationBuilderCache.builders.put(NOTIFICATION_ID, builder);
        // The same id that show passes to notify, so an update replaces this foreground
        // notification.
        startForeground(NOTIFICATION_ID, builder.build());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> new WidgetUpdateLoop(this).run(s, c));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service only supports being started; it cannot be bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops the loop and any fetch still running.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /**
     * Starts one update of what the service shows.
     */
    public void refreshWidgets() {
        // Each call starts its own coroutine, so calls that overlap can fetch at the same time.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> updateRemoteOnce(c));
    }

    /**
     * suspend fun updateRemoteOnce(): loads the first saved city (IO), its current weather from
     * /v7/weather/now (IO), then shows it in the notification. Without a saved city nothing changes.
     * The continuation keeps the label and the city across the two suspensions.
     */
    @SuppressWarnings("unchecked")
    public final Object updateRemoteOnce(Continuation<? super Unit> completion) {
        WidgetRemoteUpdateContinuation c;
        // The sign bit marks a continuation that is resuming this method; it is cleared so the
        // switch sees the plain label. Any other completion gets a fresh continuation at label 0.
        if (completion instanceof WidgetRemoteUpdateContinuation
                && (((WidgetRemoteUpdateContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            c = (WidgetRemoteUpdateContinuation) completion;
            c.labelBits -= Integer.MIN_VALUE;
        } else {
            c = new WidgetRemoteUpdateContinuation(this, (Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        // Trace: label 0 sets 1 and suspends in firstCity; the resume lands in case 1 with the
        // city, stores it, sets 2 and suspends in the fetch; the resume lands in case 2 and shows.
        // A call that does not suspend falls straight through.
        switch (c.labelBits) {
            case 0:
                // Rethrows a failure carried in the result, so the coroutine ends in the scope's
                // exception handler.
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so a resume continues at case 1.
                c.labelBits = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), (s, k) -> firstCity(), c);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                show((CityEntity) c.firstResult, (WeatherNow) result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // With no saved city the method ends and the notification keeps its last text.
        if (result == null) {
            return Unit.INSTANCE;
        }
        CityEntity city = (CityEntity) result;
        // The local variable does not survive the suspension, so case 2 reads the city from the
        // continuation.
        c.firstResult = city;
        c.labelBits = 2;
        HashMap<String, Object> params = new HashMap<>();
        params.put("location", city.getCityId());
        params.put("key", "YOUR_API_KEY");
        result = BuildersKt.withContext(Dispatchers.getIO(), (s, k) -> ApiClient.instance.get(
                "https://api.qweather.com/v7/weather/now", params, new WeatherNowTypeToken().getType(), null, false, null, k), c);
        if (result == suspended) {
            return suspended;
        }
        show(city, (WeatherNow) result);
        return Unit.INSTANCE;
    }

    /**
     * The way back into updateRemoteOnce for WidgetRemoteUpdateContinuation when it resumes.
     */
    public static Object runUpdateRemoteOnce(WidgetService service, Continuation continuation) {
        // Lets the continuation re-enter the instance method with itself, which is where the sign
        // bit is checked.
        return service.updateRemoteOnce(continuation);
    }

    private static CityEntity firstCity() {
        List<CityEntity> cities = CacheManager.Companion.getInstance().loadCities();
        // A null or empty list gives null, which updateRemoteOnce treats as no city.
        return cities == null || cities.isEmpty() ? null : cities.get(0);
    }

    private void show(CityEntity city, WeatherNow weather) {
        // A missing response or missing current block leaves the notification as it is.
        Now now = weather == null ? null : weather.getNow();
        if (now == null) {
            return;
        }
        // When the unit is "hua", the temperature goes through TempUtils.toFahrenheit and gets ℉.
        // Any other unit shows the raw value with ℃.
        String temp = "hua".equals(AppConfig.unit) ? TempUtils.toFahrenheit(now.getTemp()) + "℉" : now.getTemp() + "℃";
        NotificationCompat.Builder builder = NotificationBuilderCache.builders.get(NOTIFICATION_ID);
        builder.setContentTitle(city.getCityName()).setContentText(temp + " " + now.getText());
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, builder.build());
    }
}
