package app.common;

import app.util.AppUtils;
import com.tencent.tauth.Tencent;

import kotlin.Lazy;

/**
 * 全局唯一对象
 */
public final class TencentHolder {
    /**
     * Filled by TencentFactory, which can yield null.
     */
    public static final Lazy tencent = AppUtils.lazy(TencentFactory.INSTANCE);

    /**
     * May return null when createInstance failed.
     */
    public static final Tencent getTencent() {
        return (Tencent) tencent.getValue();
    }

}
