/*
 * Creates the Tencent instance behind TencentHolder's lazy value. invoke reads the app id from
 * AppConfig and the context from BaseApp. It creates the instance while holding the Tencent class
 * lock, then logs the package's file-provider authority.
 */
package app.common;

import android.content.Context;

import com.tencent.open.log.SLog;
import com.tencent.tauth.Tencent;
import com.jalvadex.tomato.lib.BaseApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 工厂方法
 */
public final class TencentFactory extends Lambda implements Function0 {
    public static final TencentFactory INSTANCE;

    static {
        INSTANCE = new TencentFactory();
    }

    public TencentFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        String appId = AppConfig.APP_ID;
        Context context = BaseApp.Companion.getContext();
        // The authority is the package name plus ".fileprovider", so pkg becomes pkg.fileprovider.
        // Here it is only logged and passed to Tencent.a.
        String authorities = context.getPackageName() + ".fileprovider";
        Tencent tencent;
        synchronized (Tencent.class) {
            tencent = Tencent.createInstance(appId, context);
            SLog.g("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + appId + ", authorities=" + authorities);
            Tencent.a("createInstance_authority", "appid", appId, "authorities", authorities);
            // A null result is only logged, so the lazy value can hold null.
            if (tencent == null) {
                SLog.g("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
            }
        }
        return tencent;
    }

}
