/*
 * Performs HTTP calls through the shared NetworkConfig client and converts the replies into typed
 * results. get and post resolve the path against AppConfig.BASE_URL, add query parameters or a
 * JSON body, and hand off to request, which runs the call synchronously, checks the HTTP status
 * and the body's "code" field, and lets a ResponseHandler parse the text. An ApiException goes to
 * the optional error callback and makes the call return null; any other throwable propagates to
 * the caller unchanged.
 */
package app.network;

import app.common.AppConfig;
import app.network.error.ApiErrorMapper;
import app.network.error.ApiException;
import app.network.response.ObjectResponseHandler;
import app.network.response.ResponseHandler;
import app.network.response.TypeResponseHandler;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ApiClient implements ApiService {

    public final static ApiClient instance = new ApiClient();

    /**
     * http 请求
     *
     * @param method        请求方式
     * @param url           url
     * @param header        请求头
     * @param requestBody   请求体
     * @param responseHandler 返回类型
     * @param shouldCache   是否缓存
     * @param errorCallback 异常回调
     * @param <T>           参数类型泛型
     * @return 类型
     */
    public <T> Object request(String method,
                              HttpUrl url,
                              HashMap<String, String> header,
                              RequestBody requestBody,
                              ResponseHandler<T> responseHandler,
                              boolean shouldCache,
                              Function1<? super String, Unit> errorCallback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method(method, requestBody);
        // A null header map is allowed and adds nothing.
        if (null != header) {
            for (String key : header.keySet()) {
                String value = header.get(key);
                requestBuilder.addHeader(key, value);
            }
        }
        // With caching on, a cached reply up to 60 seconds old is used directly, and one up to a
        // further 60 seconds past expiry is still accepted.
        if (shouldCache) {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            long seconds = unit.toSeconds(60);
            cacheBuilder.maxAge(seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) seconds, unit);
            cacheBuilder.maxStale(60, unit);
            requestBuilder.cacheControl(cacheBuilder.build());
        }
        try {
            // ClientInitializer reads certificateAsset only when the client is first created.
            // Setting it later has no effect on an existing client.
            NetworkConfig.certificateAsset = "";
            Response response = NetworkConfig.client.newCall(requestBuilder.build()).execute();
            Object result;
            try {
                // Any status outside 200 to 299, such as 404, becomes an ApiException whose code
                // is empty.
                if (200 <= response.code() && 299 >= response.code()) {
                    ResponseBody body = response.body();
                    String bodyText = body != null ? body.string() : null;
                    if (bodyText == null) {
                        throw new ApiException("数据为空", "");
                    }
                    // The application status sits in the JSON "code" field and is compared as
                    // text: a body {"code":200,...} gives Integer 200, then "200", and goes to the
                    // handler. A body without "code" makes get throw a JSONException, which is not
                    // an ApiException and so bypasses the error callback.
                    Object codeValue = (new JSONObject(bodyText)).get("code");
                    String code = codeValue.toString();
                    switch (code) {
                        case "200":
                            result = responseHandler.parse(bodyText);
                            break;
                        // Code 201 succeeds with no parsed value, so the caller receives null just
                        // as for a handled error.
                        case "201":
                            result = null;
                            break;
                        case "401":
                            throw new ApiException("请求异常异常：401 鉴权错误，请确认key是否正确", "401");
                        default:
                            throw new ApiException("请求异常异常, code: " + code, code);
                    }
                } else {
                    throw new ApiException("请求异常：" + response.code(), "");
                }
            } catch (Throwable e) {
                // The response is closed before the exception leaves; passing the throwable
                // attaches any failure while closing to it instead of hiding it.
                CloseableKt.closeFinally(response, e);
                throw e;
            }
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Throwable e) {
            // Only an ApiException reaches the callback; an IOException from execute, a JSON
            // error, or any failure when no callback is given is rethrown as is, checked
            // exceptions included, through sneakyThrow.
            if (null == errorCallback || !(e instanceof ApiException)) {
                throw sneakyThrow(e);
            }
            // The callback receives the text that ApiErrorMapper produces for the exception, and
            // the method then returns null.
            errorCallback.invoke(ApiErrorMapper.map(e));
            return null;
        }
    }

    /**
     * GET请求
     *
     * @param path         请求路径
     * @param params       请求参数
     * @param responseType 返回结果类型
     * @param headers      请求头
     * @param shouldCache  是否缓存
     * @param onError      异常回调
     * @param <T>          返回类型泛型
     * @return 返回类型
     */
    public <T> Object get(String path,
                           HashMap<String, Object> params,
                           Type responseType,
                           HashMap<String, String> headers,
                           boolean shouldCache,
                           Function1<? super String, Unit> onError,
                           Continuation<? super T> continuation) {
        //URL 解析失败时结果为 null，由随后的空检查抛出异常
        String fullUrl = !path.startsWith("http") ? Intrinsics.stringPlus(AppConfig.BASE_URL, path) : path;
        HttpUrl parsedUrl = null;
        try {
            parsedUrl = HttpUrl.get(fullUrl);
        } catch (IllegalArgumentException e) {
        }
        Intrinsics.checkNotNull(parsedUrl);
        // Example: path "/now" with params {"city": 101} becomes BASE_URL followed by "/now", then
        // "?city=101"; a path already starting with "http" is used unchanged.
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        if (params != null) {
            //追加编码后的查询参数
            for (String name : params.keySet()) {
                // String.valueOf turns a null parameter value into the text "null" rather than
                // dropping it; addQueryParameter percent-encodes both name and value.
                String value = String.valueOf(params.get(name));
                Objects.requireNonNull(name, "name == null");
                urlBuilder.addQueryParameter(name, value);
            }
        }
        // GET sends no body, and its reply is parsed with a TypeResponseHandler built from
        // responseType.
        return request("GET",
                urlBuilder.build(),
                headers,
                null,
                new TypeResponseHandler<>(responseType),
                shouldCache,
                onError);
    }

    /**
     * Post接请求
     *
     * @param path         请求路径
     * @param obj          请求体
     * @param responseType 返回类型
     * @param headers      请求头
     * @param onError      异常回调
     * @param <T>          返回类型泛型
     * @return 返回结果
     */
    public <T> Object post(String path,
                           Object obj,
                           Type responseType,
                           HashMap<String, String> headers,
                           Function1<? super String, Unit> onError,
                           Continuation<? super T> continuation) {
        //URL 解析失败时结果为 null，由随后的空检查抛出异常
        String fullUrl = !path.startsWith("http") ? Intrinsics.stringPlus(AppConfig.BASE_URL, path) : path;
        HttpUrl parsedUrl = null;
        try {
            parsedUrl = HttpUrl.get(fullUrl);
        } catch (IllegalArgumentException e) {
        }
        Intrinsics.checkNotNull(parsedUrl);
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();

        MediaType type = MediaType.get("application/json; charset=utf-8");
        Gson gson = new Gson();
        String json;
        // A null obj is sent as the JSON literal null; otherwise Gson serialises by the object's
        // runtime class, so fields of a subclass are included even when the declared type is
        // wider.
        if (obj == null) {
            JsonNull jsonElement = JsonNull.INSTANCE;
            java.io.StringWriter w = new java.io.StringWriter();
            try {
                gson.toJson(jsonElement, gson.newJsonWriter(w));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = w.toString();
        } else {
            Class cls = obj.getClass();
            java.io.StringWriter w = new java.io.StringWriter();
            try {
                gson.toJson(obj, cls, gson.newJsonWriter(w));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = w.toString();
        }
        RequestBody body = RequestBody.create(type, json);
        // POST replies are parsed with an ObjectResponseHandler and never use the HTTP cache.
        return request("POST",
                urlBuilder.build(),
                headers,
                body,
                new ObjectResponseHandler<>(responseType),
                false,
                onError);
    }

    /**
     * 不声明地抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so a checked exception leaves without being
        // declared; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(e), and nothing is ever returned.
        throw (T) thrown;
    }
}
