/*
 * Captures a q3.a_2 and a q3 so invoke can pass both, in that order, to q3.a_2.f.
 */
package kotlin.reflect.jvm.internal;

public class o3 implements kotlin.jvm.functions.Function0 {
    public final q3.a_2 a;
    public final q3 b;

    public o3(q3.a_2 factory, q3 owner) {
        this.a = factory;
        this.b = owner;
    }

    @Override
    public Object invoke() {
        return q3.a_2.f(a, b);
    }
}
