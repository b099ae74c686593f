/*
 * Wraps a KClassImpl as a no-argument function whose invoke forwards it to KClassImpl.b.e.
 */
package kotlin.reflect.jvm.internal;

public class t2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;

    public t2(KClassImpl klass) {
        this.a = klass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.e(a);
    }
}
