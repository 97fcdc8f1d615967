// Stand-in for the Umeng SDK's com.umeng.analytics.MobclickAgent (analytics is not rebuilt): it
// logs the settings the app gives to the local log; nothing is collected or sent.
package com.umeng.analytics;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    public enum PageMode {AUTO, MANUAL}

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.log("pageCollectionMode=" + mode);
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        UMConfigure.log("catchUncaughtExceptions=" + enabled);
    }
}
