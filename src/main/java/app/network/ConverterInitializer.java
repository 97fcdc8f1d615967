/*
 * Supplies a new ResponseConverter for NetworkConfig.converter; passed to LazyKt.lazy, it runs at
 * most once, on the first getValue.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.lib.http.support.convert.ResponseConverter;

public final class ConverterInitializer extends Lambda implements Function0 {

    public final static ConverterInitializer instance = new ConverterInitializer();

    public ConverterInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ResponseConverter();
    }
}
