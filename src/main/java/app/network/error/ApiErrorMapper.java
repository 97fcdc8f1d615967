/*
 * Turns a request failure into text for the user by checking ApiException, then IOException, then
 * JSON parse errors.
 */
package app.network.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

/**
 * 把请求中的异常转换为可展示的提示文字
 */
public final class ApiErrorMapper {

    private ApiErrorMapper() {
    }

    public static String map(Throwable e) {
        // An ApiException already carries its message.
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof JSONException || e instanceof JsonParseException) {
            return "数据解析失败";
        }
        // When there is no message, toString() is used, which names the exception class.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
