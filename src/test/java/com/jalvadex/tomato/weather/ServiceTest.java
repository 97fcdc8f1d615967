package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.Window;

import com.jalvadex.tomato.lib.logdb.LogDatabase;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.service.WidgetService;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.common.AppConfig;
import app.data.cache.CacheManager;

/** Issue 10: the widget service, the log database, analytics and Home's jank listener. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * Holds only a service a test built itself; it stays null in tests that build none, which is
     * why forget() checks it.
     */
    private ServiceController<WidgetService> service;

    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        // Destroying the service runs its onDestroy before the next test, so its repeating refresh
        // does not reach into later tests.
        if (service != null) service.destroy();
        AppLaunch.freshProcess();
    }

    @Test
    public void splashStartsForegroundServiceThatShowsSavedCityWeatherEvery30Minutes() throws Exception {
        CacheManager.getInstance().cityDao.insert(new CityEntity("101010100", "北京", false));
        // The city must be saved before the launch, because the service started from the splash is
        // expected to show it.
        AppLaunch.next(AppLaunch.launch(), 20_000);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WidgetService.class.getName(), started.getComponent().getClassName());

        // The service is built with the very intent the app sent, then given one start command
        // with flags 0 and start id 1.
        service = Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1);

        assertEquals(WidgetService.NOTIFICATION_ID, shadowOf(service.get()).getLastForegroundNotificationId());
        // The weather comes in asynchronously, so the notification text is polled instead of being
        // asserted once.
        await(() -> "2℃ 晴".equals(text(Notification.EXTRA_TEXT)));
        assertEquals("北京", text(Notification.EXTRA_TITLE));
        // The unit is changed only after the first refresh: the text can switch to Fahrenheit only
        // through a later refresh, which is what the following steps time.
        AppConfig.unit = "hua";
        ShadowLooper.idleMainLooper(29, TimeUnit.MINUTES);
        // At about 100 ms of looper time per step, two real seconds move the clock by roughly 10 s
        // at most, which keeps it short of the 30-minute mark.
        settle(2_000);
        assertEquals("2℃ 晴", text(Notification.EXTRA_TEXT));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // After the 30th minute the refresh renders the new unit: 2℃ × 9/5 + 32 = 35.6, shown as
        // 36℉.
        await(() -> "36℉ 晴".equals(text(Notification.EXTRA_TEXT)));
    }

    @Test
    public void failedRefreshIsLoggedAndTheNextRefreshStillRuns() throws Exception {
        CacheManager.getInstance().cityDao.insert(new CityEntity("999999999", "Nowhere", false));

        // Only create() is called here, so the refresh is expected to begin without a start
        // command.
        service = Robolectric.buildService(WidgetService.class).create();

        await(() -> logged().contains("WidgetService: 异常..."));
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        // Exactly two error rows after one 30-minute step show that the first failure left the
        // schedule running and that no extra attempts were made.
        await(() -> logged().stream().filter("WidgetService: 异常..."::equals).count() == 2);
        // Without weather, the notification title is expected to fall back to the app's name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), text(Notification.EXTRA_TITLE));
    }

    @Test
    public void appLogMessagesAreStoredWithTheirTime() throws Exception {
        // The time is taken before the launch, so the stored time must fall between it and the
        // moment of the check.
        long before = System.currentTimeMillis();
        AppLaunch.next(AppLaunch.launch(), 20_000);

        try (Cursor row = LogDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT content, time FROM log WHERE content LIKE 'time use: %'")) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getLong(1) >= before && row.getLong(1) <= System.currentTimeMillis());
        }
    }

    @Test
    public void appStartsWithUmengAnalyticsInitialised() {
        Activity splash = AppLaunch.launch();

        assertTrue(splash.getApplication() instanceof MyApp);
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMConfigure")) said.add(item.msg);
        assertTrue(said.toString(), said.contains("init appkey=YOUR_UMENG_APPKEY channel=Umeng deviceType=1"));
        assertTrue(said.toString(), said.contains("pageCollectionMode=AUTO"));
    }

    @Test
    public void homeTracksJankOnItsWindow() {
        CacheManager.getInstance().cityDao.insert(new CityEntity("101010100", "北京", false));

        Activity home = AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));

        Object tracker = home.getWindow().getDecorView().getTag(androidx.metrics.performance.R.id.metricsDelegator);
        assertTrue(String.valueOf(tracker), tracker instanceof Window.OnFrameMetricsAvailableListener);
    }

    /**
     * Reads an extra of the notification posted under WidgetService.NOTIFICATION_ID, failing the
     * test when none is posted; an absent extra gives null.
     */
    private static String text(String extra) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(WidgetService.NOTIFICATION_ID);
        assertNotNull(shown);
        CharSequence value = shown.extras.getCharSequence(extra);
        return value == null ? null : value.toString();
    }

    private static List<String> logged() {
        List<String> contents = new ArrayList<>();
        // The database exists only once the app has created it; an empty list lets await keep
        // polling instead of throwing.
        if (LogDatabase.instance == null) return contents;
        try (Cursor rows = LogDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT content FROM log")) {
            while (rows.moveToNext()) contents.add(rows.getString(0));
        }
        return contents;
    }

    /**
     * Each pass idles 100 ms of looper time and then sleeps 20 ms, until millis of wall time have
     * passed.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            // The limit is wall time, 10 000 ms; each failed check idles 100 ms of looper time
            // before the next poll.
            assertTrue("not reached in 10 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
