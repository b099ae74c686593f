/*
 * Shared stateless function that casts its argument to ParameterizedType and returns w.h of it.
 */
package kotlin.reflect.jvm.internal;

import java.lang.reflect.ParameterizedType;

public class t implements kotlin.jvm.functions.Function1 {
    public static final t a = new t();

    @Override
    public Object invoke(Object value) {
        return w.h((ParameterizedType) value);
    }
}
