/*
 * Wraps a KClassImpl as a no-argument function whose invoke forwards it to KClassImpl.b.p.
 */
package kotlin.reflect.jvm.internal;

public class w2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;

    public w2(KClassImpl klass) {
        this.a = klass;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.p(a);
    }
}
