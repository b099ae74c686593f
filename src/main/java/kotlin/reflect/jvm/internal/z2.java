/*
 * Wraps a KClassImpl as a no-argument function whose invoke forwards it to KClassImpl.b.u.
 */
package kotlin.reflect.jvm.internal;

public class z2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;

    public z2(KClassImpl klass) {
        this.a = klass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.u(a);
    }
}
