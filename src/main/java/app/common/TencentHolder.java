/*
 * Exposes one lazily created Tencent instance. The first getTencent call runs TencentFactory, and
 * later calls reuse that result.
 */
package app.common;

import com.tencent.tauth.Tencent;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 全局唯一对象
 */
public final class TencentHolder {
    public static final Lazy tencent = LazyKt.lazy(TencentFactory.INSTANCE);

    public static final Tencent getTencent() {
        return (Tencent) tencent.getValue();
    }

}
