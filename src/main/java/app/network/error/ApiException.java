/*
 * Unchecked exception that carries the response code next to its message.
 */
package app.network.error;

/**
 * 接口异常：请求失败或返回的 code 不是成功值
 */
public class ApiException extends RuntimeException {

    /**
     * 接口返回的 code，非接口错误时为空串
     */
    public final String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }
}
