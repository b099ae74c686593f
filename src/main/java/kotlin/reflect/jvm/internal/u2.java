/*
 * Captures a type of class impl.types.t0 and a KClassImpl; invoke passes them, type first, to
 * KClassImpl.b.q and returns the result.
 */
package kotlin.reflect.jvm.internal;

public class u2 implements kotlin.jvm.functions.Function0 {
    public final kotlin.reflect.jvm.internal.impl.types.t0 a;
    public final KClassImpl b_4;

    public u2(kotlin.reflect.jvm.internal.impl.types.t0 type, KClassImpl klass) {
        this.a = type;
        this.b_4 = klass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.q(a, b_4);
    }
}
