/*
 * Holds a w1 owner; invoke returns whatever w1.z0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class v1 implements kotlin.jvm.functions.Function0 {
    public final w1 a;

    public v1(w1 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return w1.z0(a);
    }
}
