/*
 * Pairs a KClassImpl with a KClassImpl.b; invoke passes both, class first, to KClassImpl.b.s and
 * returns the result.
 */
package kotlin.reflect.jvm.internal;

public class x2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;
    public final KClassImpl.b b_4;

    public x2(KClassImpl klass, KClassImpl.b data) {
        this.a = klass;
        this.b_4 = data;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.s(a, b_4);
    }
}
