package com.jalvadex.tomato.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as a user starts it: the launcher activity of the manifest,
 * then each activity it moves on to. Permission requests are answered with "allow".
 */
public final class AppLaunch {

    private AppLaunch() {
    }

    /**
     * Forgets the app's process-wide singletons (databases, cache, skin, log), as a new process
     * would: Robolectric makes a new Application for each test, but static fields live on. Call it
     * in each test class's @After, so that the next test's MyApp.onCreate starts from nothing.
     */
    public static void freshProcess() {
        try {
            for (String name : new String[]{"app.data.cache.CacheManager", "com.jalvadex.tomato.weather.db.AppDatabase",
                    "com.jalvadex.tomato.lib.logdb.LogDatabase", "app.logging.LogRepository", "app.skin.SkinManager",
                    "app.ui.resource.ResourceResolver"}) {
                java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
            app.common.AppConfig.unit = "she";
            app.common.AppConfig.needRefreshCities = false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the manifest's launcher activity. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Sets up the activity an intent names, with that intent. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until {@code from} starts another activity, which is set up and returned. */
    public static Activity next(Activity from, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step(from);
            // Intents without a component are the system's screens, such as the permission dialog.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null) return start(started);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start another activity in " + timeoutMillis + " ms");
    }

    /** Runs the main looper for a while, so that background work lands on the screen. */
    public static void settle(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) step(activity);
    }

    /** Runs the main looper until {@code condition} holds, failing after {@code timeoutMillis}. */
    public static void await(Activity activity, long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) throw new AssertionError("not reached in " + timeoutMillis + " ms");
            settle(activity, 100);
        }
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** 100 ms of the main looper's clock, permission requests granted, 20 ms for other threads. */
    private static void step(Activity activity) throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Thread.sleep(20);
    }

    /** The texts a user sees: each shown TextView's text, or its hint in [] while it is empty. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) texts.add(text.getText().toString());
            else if (text.getHint() != null && text.getHint().length() > 0) texts.add("[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
