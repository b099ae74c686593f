/*
 * Holds a z0 owner; invoke returns whatever z0.D0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class y0 implements kotlin.jvm.functions.Function0 {
    public final z0 a;

    public y0(z0 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return z0.D0(a);
    }
}
