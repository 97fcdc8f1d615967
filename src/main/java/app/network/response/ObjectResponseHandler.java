/*
 * Parses the body as a JSON object and converts only its data member to type, using the converter
 * held by NetworkConfig. The code member is not read here.
 */
package app.network.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import app.network.NetworkConfig;
import net.lib.http.support.convert.ResponseConverter;

/**
 * 响应体中的 data 字段按类型解析（应用服务器的响应：{"code": ..., "data": ...}）
 */
public final class ObjectResponseHandler<T> implements ResponseHandler<T> {

    private final Type type;

    public ObjectResponseHandler(Type type) {
        this.type = type;
    }

    @Override
    public T parse(String body) {
        // getAsJsonObject throws when the body is an array or a bare value rather than an object.
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // A body without data gives null.
        return ((ResponseConverter) NetworkConfig.converter.getValue()).convert(json.get("data"), type);
    }
}
