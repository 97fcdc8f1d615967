/*
 * Converts the whole body text to type with NetworkConfig's converter, without reading a data
 * member as ObjectResponseHandler does.
 */
package app.network.response;

import java.lang.reflect.Type;

import app.network.NetworkConfig;
import net.lib.http.support.convert.ResponseConverter;

/**
 * 整个响应体按类型解析（天气服务的响应）
 */
public final class TypeResponseHandler<T> implements ResponseHandler<T> {

    private final Type type;

    public TypeResponseHandler(Type type) {
        this.type = type;
    }

    @Override
    public T parse(String body) {
        return ((ResponseConverter) NetworkConfig.converter.getValue()).convert(body, type);
    }
}
