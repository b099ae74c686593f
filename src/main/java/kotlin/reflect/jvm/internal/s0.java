/*
 * Pairs a v0 owner with a name string; invoke passes both, owner first, to v0.n0.
 */
package kotlin.reflect.jvm.internal;

public class s0 implements kotlin.jvm.functions.Function0 {
    public final v0 a;
    public final String b;

    public s0(v0 owner, String name) {
        this.a = owner;
        this.b = name;
    }

    @Override
    public Object invoke() {
        return v0.n0(a, b);
    }
}
