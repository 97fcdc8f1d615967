/*
 * Supplies the HeaderInterceptor behind NetworkConfig.interceptor, which ClientInitializer
 * installs for every call and requires to be non-null.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterceptorInitializer extends Lambda implements Function0 {

    public final static InterceptorInitializer instance = new InterceptorInitializer();

    public InterceptorInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HeaderInterceptor();
    }
}
