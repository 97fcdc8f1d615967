package com.jalvadex.tomato.weather;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (README: mvn -B -q test-compile exec:exec@run-app): the
 * stand-in server first, then AppStart, then the server is stopped.
 */
public final class RunApp {

    public static void main(String[] args) throws Exception {
        StandIn.start();
        Result result;
        try {
            result = JUnitCore.runClasses(AppStart.class);
        } finally {
            StandIn.stop();
        }
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
