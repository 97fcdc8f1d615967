package com.jalvadex.tomato.weather;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in server (stubs/server/StandInServer.java) in its own process, on ports 80
 * and 443, with its files in target/stand-in. The JVM reaches it through the pom's
 * -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore settings.
 */
public final class StandIn {

    /** Set while the server runs: one server for the whole JVM, whichever class loader asks. */
    private static final String RUNNING = "stand-in.running";
    private static Process process;

    private StandIn() {
    }

    /** Starts the server unless it runs already; it ends with this JVM at the latest. */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) return;
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process p = new ProcessBuilder(java, "stubs/server/StandInServer.java", "stubs", "target/stand-in")
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder said = new StringBuilder();
            for (String line = out.readLine(); !"ready".equals(line); line = out.readLine()) {
                if (line == null) throw new IllegalStateException("stand-in server did not start:\n" + said);
                said.append(line).append('\n');
            }
            Thread echo = new Thread(() -> {
                try {
                    for (String line = out.readLine(); line != null; line = out.readLine()) System.out.println("[stand-in] " + line);
                } catch (IOException ignored) {
                    // the server ended
                }
            });
            echo.setDaemon(true);
            echo.start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            process = p;
            System.setProperty(RUNNING, "true");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server that start() started in this class loader. */
    public static synchronized void stop() throws IOException, InterruptedException {
        if (process == null) return;
        process.getOutputStream().close();
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroy();
        process = null;
        System.clearProperty(RUNNING);
    }
}
