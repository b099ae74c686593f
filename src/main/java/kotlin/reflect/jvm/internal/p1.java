/*
 * Holds a q1 and, when invoked, returns what q1.z0 gives for it.
 */
package kotlin.reflect.jvm.internal;

public class p1 implements kotlin.jvm.functions.Function0 {
    public final q1 a;

    public p1(q1 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return q1.z0(a);
    }
}
