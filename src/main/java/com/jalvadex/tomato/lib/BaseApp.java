package com.jalvadex.tomato.lib;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context for code that has none at hand.
 */
public class BaseApp extends Application {
    private static Context appContext;

    public static final Companion Companion = new Companion();
    /** The same companion for Kotlin callers, where BaseApp.Companion names the class. */
    public static final Companion companion = Companion;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Context getContext() {
            return appContext;
        }
    }
}
