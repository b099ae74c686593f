/*
 * Wraps a KClassImpl.b instance; invoke returns the result of KClassImpl.b.m on it.
 */
package kotlin.reflect.jvm.internal;

public class q2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl.b a;

    public q2(KClassImpl.b data) {
        this.a = data;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.m(a);
    }
}
