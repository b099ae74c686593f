/*
 * Holds a z1 owner; invoke returns whatever z1.y0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class y1 implements kotlin.jvm.functions.Function0 {
    public final z1 a;

    public y1(z1 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return z1.y0(a);
    }
}
