/*
 * TypeResponseHandler implements this for whole bodies and ObjectResponseHandler for the data
 * member.
 */
package app.network.response;

/**
 * 把响应体解析为结果
 */
public interface ResponseHandler<T> {

    T parse(String body);
}
