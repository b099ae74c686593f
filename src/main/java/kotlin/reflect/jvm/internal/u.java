/*
 * Shared stateless function that casts its argument to ParameterizedType and returns w.i of it.
 */
package kotlin.reflect.jvm.internal;

import java.lang.reflect.ParameterizedType;

public class u implements kotlin.jvm.functions.Function1 {
    public static final u a = new u();

    @Override
    public Object invoke(Object value) {
        return w.i((ParameterizedType) value);
    }
}
