// Stand-in for the Umeng SDK's com.umeng.commonsdk.UMConfigure (analytics is not rebuilt): it logs
// the configuration the app gives to the local log; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        log("preInit appkey=" + key + " channel=" + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        log("init appkey=" + key + " channel=" + channelName + " deviceType=" + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        log("processEvent=" + enabled);
    }

    public static void log(String msg) {
        if (logEnabled) {
            Log.i("UMConfigure", msg);
        }
    }
}
