/*
 * Captures a q3.a_2 and a q3; invoke passes both to q3.a_2.g and returns its result.
 */
package kotlin.reflect.jvm.internal;

public class p3 implements kotlin.jvm.functions.Function0 {
    public final q3.a_2 a;
    public final q3 b;

    public p3(q3.a_2 factory, q3 owner) {
        this.a = factory;
        this.b = owner;
    }

    @Override
    public Object invoke() {
        return q3.a_2.g(a, b);
    }
}
