/*
 * Keeps a descriptor of type impl.descriptors.y0 and, when invoked, returns r0.d0 computed from
 * it.
 */
package kotlin.reflect.jvm.internal;

public class q0 implements kotlin.jvm.functions.Function0 {
    public final kotlin.reflect.jvm.internal.impl.descriptors.y0 a;

    public q0(kotlin.reflect.jvm.internal.impl.descriptors.y0 descriptor) {
        this.a = descriptor;
    }

    @Override
    public Object invoke() {
        return r0.d0(a);
    }
}
