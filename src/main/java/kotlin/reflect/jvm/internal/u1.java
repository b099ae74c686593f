/*
 * Holds a w1 owner; invoke returns whatever w1.y0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class u1 implements kotlin.jvm.functions.Function0 {
    public final w1 a;

    public u1(w1 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return w1.y0(a);
    }
}
