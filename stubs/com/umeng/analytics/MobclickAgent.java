// Stand-in for the Umeng SDK's com.umeng.analytics.MobclickAgent (analytics is not rebuilt): with
// page collection AUTO it logs each activity page shown and left to the local log; nothing is sent.
package com.umeng.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    public enum PageMode {AUTO, MANUAL}

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        UMConfigure.log("catchUncaughtExceptions=" + enabled);
    }

    /** Called by UMConfigure.init. */
    public static void start(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                page("onPageStart", activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                page("onPageEnd", activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void page(String event, Activity activity) {
        if (pageMode == PageMode.AUTO) {
            UMConfigure.log(event + ": " + activity.getClass().getSimpleName());
        }
    }
}
