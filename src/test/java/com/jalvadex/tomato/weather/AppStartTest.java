/*
 * Checks the first launch with no saved cities. The launcher activity must be SplashActivity, and
 * within 20 seconds of looper steps it must start AddCityActivity with fromSplash set and finish
 * itself.
 */
package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start on a fresh install: the splash, then Add City. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        AppLaunch.freshProcess();
    }

    @Test
    public void freshInstallMovesFromSplashToAddCity() throws Exception {
        Activity splash = AppLaunch.launch();
        assertEquals(SplashActivity.class, splash.getClass());

        Activity next = AppLaunch.next(splash, 20_000);

        assertEquals(AddCityActivity.class, next.getClass());
        // getBooleanExtra falls back to false, so this passes only if the splash put fromSplash as
        // true.
        assertTrue(next.getIntent().getBooleanExtra("fromSplash", false));
        assertTrue(splash.isFinishing());
    }
}
