package app.log;

import android.util.Log;

import app.logging.LogRepository;
import app.logging.entity.LogEntry;

/**
 * Writes each message to logcat and stores it as a LogEntry in the log database.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
        store(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
        store(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
        store(msg);
    }

    private static void store(String msg) {
        LogRepository.Companion.getInstance().dao.insert(new LogEntry(msg));
    }
}
