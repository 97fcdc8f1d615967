/*
 * Holds one Gson instance that both overloads share; each overload parses a JSON string or a
 * parsed tree into the given reflective Type.
 */
package net.lib.http.support.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * 响应转换器：用 Gson 把 JSON 转为指定类型
 */
public final class ResponseConverter {

    private final Gson gson = new Gson();

    public <T> T convert(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T convert(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }
}
