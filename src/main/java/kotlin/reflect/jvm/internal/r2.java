/*
 * Wraps a KClassImpl.b instance; invoke returns the result of KClassImpl.b.n on it.
 */
package kotlin.reflect.jvm.internal;

public class r2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl.b a;

    public r2(KClassImpl.b data) {
        this.a = data;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.n(a);
    }
}
