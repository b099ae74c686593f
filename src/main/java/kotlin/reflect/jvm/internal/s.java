/*
 * Shared stateless function casting its argument to Class and returning w.g of it.
 */
package kotlin.reflect.jvm.internal;

public class s implements kotlin.jvm.functions.Function1 {
    public static final s a = new s();

    @Override
    public Object invoke(Object value) {
        return w.g((Class) value);
    }
}
