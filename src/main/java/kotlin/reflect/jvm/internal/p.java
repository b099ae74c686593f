/*
 * Stateless function, shared through its single static instance, that casts its argument to
 * TypeVariable and hands it to w.d.
 */
package kotlin.reflect.jvm.internal;

import java.lang.reflect.TypeVariable;

public class p implements kotlin.jvm.functions.Function1 {
    public static final p a = new p();

    @Override
    public Object invoke(Object value) {
        // An argument that is not a TypeVariable fails here with ClassCastException.
        return w.d((TypeVariable) value);
    }
}
