package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

/**
 * 全局网络配置
 */
public final class NetworkConfig {

    /**
     * 用于获取全局单例
     */
    public final static NetworkConfig instance = new NetworkConfig();

    /**
     * 请求证书文件路径
     */
    public static String certificateAsset;

    /**
     * 响应转换器
     */
    public static final Lazy converter = LazyKt.lazy(ConverterInitializer.instance);

    /**
     * 请求前的拦截器
     */
    public static final Lazy interceptor = LazyKt.lazy(InterceptorInitializer.instance);

    /**
     * OkHttp 客户端，在首次使用 NetworkConfig 时创建
     */
    public static final OkHttpClient client = (OkHttpClient) ClientInitializer.instance.invoke();

}
