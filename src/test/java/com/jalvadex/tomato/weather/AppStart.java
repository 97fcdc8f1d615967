package com.jalvadex.tomato.weather;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (run by RunApp): the launcher activity, then the screen it moves on to. Each
 * screen is left behind as target/screens/N-Activity.png, and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = AppLaunch.launch();
        AppLaunch.settle(splash, 300);
        show(1, splash);
        Activity next = AppLaunch.next(splash, 20_000);
        AppLaunch.settle(next, 2_000);
        show(2, next);
    }

    private static void show(int n, Activity activity) throws Exception {
        File png = new File("target/screens", n + "-" + activity.getClass().getSimpleName() + ".png");
        AppLaunch.screenshot(activity, png);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String text : AppLaunch.visibleTexts(activity)) System.out.println("  " + text);
    }
}
