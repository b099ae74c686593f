/*
 * Holds a v0 owner; invoke returns whatever v0.p0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class u0 implements kotlin.jvm.functions.Function0 {
    public final v0 a;

    public u0(v0 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return v0.p0(a);
    }
}
