/*
 * Captures a Java Class; invoke returns w.e applied to that class.
 */
package kotlin.reflect.jvm.internal;

public class q implements kotlin.jvm.functions.Function0 {
    public final Class a;

    public q(Class javaClass) {
        this.a = javaClass;
    }

    @Override
    public Object invoke() {
        return w.e(a);
    }
}
