/*
 * Shared stateless function casting its argument to impl.km.t and returning d0.c of it.
 */
package kotlin.reflect.jvm.internal;

public class y implements kotlin.jvm.functions.Function1 {
    public static final y a = new y();

    @Override
    public Object invoke(Object value) {
        return d0.c((kotlin.reflect.jvm.internal.impl.km.t) value);
    }
}
