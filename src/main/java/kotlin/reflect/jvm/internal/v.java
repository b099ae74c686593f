/*
 * Captures a java.lang.reflect.Type; invoke returns w.j applied to it, recomputed on each call.
 */
package kotlin.reflect.jvm.internal;

import java.lang.reflect.Type;

public class v implements kotlin.jvm.functions.Function0 {
    public final Type a;

    public v(Type type) {
        this.a = type;
    }

    @Override
    public Object invoke() {
        return w.j(a);
    }
}
