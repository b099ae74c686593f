/*
 * Holds a t1 target; invoke returns whatever t1.z0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class s1 implements kotlin.jvm.functions.Function0 {
    public final t1 a;

    public s1(t1 target) {
        this.a = target;
    }

    @Override
    public Object invoke() {
        return t1.z0(a);
    }
}
