/*
 * OkHttp interceptor that sets the X-QW-Api-Key header to API_KEY on every request.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头：天气服务的 key（X-QW-Api-Key）
 */
public final class HeaderInterceptor implements Interceptor {

    /**
     * 天气服务的 key，与各请求参数中的 "key" 相同
     */
    public static final String API_KEY = "YOUR_API_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces an existing value of that name instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("X-QW-Api-Key", API_KEY).build());
    }
}
