/*
 * Builds the OkHttpClient stored in NetworkConfig.client: a 15-second connect timeout, a logging
 * network interceptor, a 5 MiB response cache, the CachingDns resolver, the application
 * interceptor from NetworkConfig, a direct connection with no proxy, and optionally a TLS setup
 * whose trust store holds one certificate read from the app's assets. It runs while NetworkConfig
 * initialises its client field.
 */
package app.network;

import android.content.Context;
import android.content.res.AssetManager;

import com.jalvadex.tomato.lib.BaseApp;

import app.network.logging.LoggingInterceptor;

import java.io.File;
import java.io.InputStream;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Invoked by NetworkConfig to build the shared OkHttp client.
 */
public final class ClientInitializer extends Lambda implements Function0 {

    public final static ClientInitializer instance = new ClientInitializer();

    public ClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        String certificateAssetInit = NetworkConfig.certificateAsset;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        // As a network interceptor, the logger sees requests that actually go to the network, not
        // replies served from the cache.
        builder.addNetworkInterceptor(new LoggingInterceptor());
        //缓存
        builder.cache(new Cache(new File(BaseApp.Companion.getContext().getExternalCacheDir(), "okhttp-cache"), 5 * 1024 * 1024));
        builder.dns(new CachingDns());
        // NetworkConfig declares interceptor before client, so this lazy field is already assigned
        // when client's initializer calls here; getValue creates the interceptor on first use.
        Interceptor value = (Interceptor) NetworkConfig.interceptor.getValue();
        if (value != null) {
            //设置拦截器，拦截每个请求
            builder.addInterceptor(value);
            builder.proxy(Proxy.NO_PROXY);
            boolean noCertificate = certificateAssetInit == null || certificateAssetInit.length() == 0;
            //未指定证书时使用系统默认的证书校验
            if (!noCertificate) {
                //设置证书
                Context context = BaseApp.Companion.getContext();

                try {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    AssetManager assetManager = context.getAssets();
                    InputStream certStream = assetManager.open(certificateAssetInit);
                    Certificate certificate = certificateFactory.generateCertificate(certStream);
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with null initialises an empty key store, which then holds only the
                    // asset certificate under alias "ca", so servers are verified against that
                    // certificate alone.
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("ca", certificate);
                    certStream.close();

                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);

                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                    sslContext.init(null, trustManagers, new SecureRandom());

                    TrustManager[] anotherTrustManagers = trustManagerFactory.getTrustManagers();
                    builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) anotherTrustManagers[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            OkHttpClient client = builder.build();
            return client;
        } else {
            //拦截器不可空
            throw new IllegalArgumentException("interceptor == null");
        }
    }
}
