/*
 * Wraps a KClassImpl as a no-argument function whose invoke forwards it to KClassImpl.b.t.
 */
package kotlin.reflect.jvm.internal;

public class y2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;

    public y2(KClassImpl klass) {
        this.a = klass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.t(a);
    }
}
