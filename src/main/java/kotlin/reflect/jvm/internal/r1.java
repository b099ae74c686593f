/*
 * Holds a t1 target; invoke returns whatever t1.y0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class r1 implements kotlin.jvm.functions.Function0 {
    public final t1 a;

    public r1(t1 target) {
        this.a = target;
    }

    @Override
    public Object invoke() {
        return t1.y0(a);
    }
}
