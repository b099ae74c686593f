/*
 * Wraps a KClassImpl.b instance; invoke returns the result of KClassImpl.b.l on it.
 */
package kotlin.reflect.jvm.internal;

public class p2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl.b a;

    public p2(KClassImpl.b data) {
        this.a = data;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.l(a);
    }
}
