/*
 * Wraps a KClassImpl as a no-argument function whose invoke forwards it to KClassImpl.b.k.
 */
package kotlin.reflect.jvm.internal;

public class o2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;

    public o2(KClassImpl klass) {
        this.a = klass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.k(a);
    }
}
