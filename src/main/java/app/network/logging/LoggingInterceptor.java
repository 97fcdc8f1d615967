/*
 * Logs each request's method and URL through AppLogger. After the response arrives, it logs the
 * code, the URL and the time taken.
 */
package app.network.logging;

import java.io.IOException;

import app.log.AppLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录每个请求与其响应码、耗时
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AppLogger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        // If proceed throws, the exception passes on and no response line is logged.
        Response response = chain.proceed(request);
        // Integer division truncates, so 2.9 ms is logged as 2ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        AppLogger.log("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
