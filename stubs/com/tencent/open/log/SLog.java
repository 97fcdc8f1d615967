// Stand-in for the QQ open SDK's log class com.tencent.open.log.SLog, with the method names the
// app calls (g, i, c, d, e): it writes to Android's log.
package com.tencent.open.log;

import android.util.Log;

public final class SLog {
    private SLog() {
    }

    public static void g(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
