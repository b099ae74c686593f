/*
 * Captures a descriptor of type impl.descriptors.i1; invoke returns t3.e applied to it, calling
 * again on every invoke.
 */
package kotlin.reflect.jvm.internal;

public class s3 implements kotlin.jvm.functions.Function0 {
    public final kotlin.reflect.jvm.internal.impl.descriptors.i1 a;

    public s3(kotlin.reflect.jvm.internal.impl.descriptors.i1 descriptor) {
        this.a = descriptor;
    }

    @Override
    public Object invoke() {
        return t3.e(a);
    }
}
