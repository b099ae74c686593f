/*
 * Holds a v0 owner; invoke returns whatever v0.o0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class t0 implements kotlin.jvm.functions.Function0 {
    public final v0 a;

    public t0(v0 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return v0.o0(a);
    }
}
