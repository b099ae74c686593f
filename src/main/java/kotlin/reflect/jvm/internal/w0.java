/*
 * Holds an x0 owner; invoke returns whatever x0.D0 produces for it.
 */
package kotlin.reflect.jvm.internal;

public class w0 implements kotlin.jvm.functions.Function0 {
    public final x0 a;

    public w0(x0 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        return x0.D0(a);
    }
}
