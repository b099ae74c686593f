/*
 * Shared stateless function casting its argument to impl.km.t and returning d0.b of it.
 */
package kotlin.reflect.jvm.internal;

public class x implements kotlin.jvm.functions.Function1 {
    public static final x a = new x();

    @Override
    public Object invoke(Object value) {
        return d0.b((kotlin.reflect.jvm.internal.impl.km.t) value);
    }
}
