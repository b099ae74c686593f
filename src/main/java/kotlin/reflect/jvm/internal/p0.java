/*
 * Binds a list and an index so invoke can call r0.c0 with both, list first.
 */
package kotlin.reflect.jvm.internal;

import java.util.List;

public class p0 implements kotlin.jvm.functions.Function0 {
    public final List a;
    public final int b;

    public p0(List list, int index) {
        this.a = list;
        this.b = index;
    }

    @Override
    public Object invoke() {
        return r0.c0(a, b);
    }
}
