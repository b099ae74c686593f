/*
 * Captures a KClassImpl, a Java Class and a class id of type impl.name.b; invoke forwards all
 * three, in constructor order, to KClassImpl.b.r and returns its result.
 */
package kotlin.reflect.jvm.internal;

public class v2 implements kotlin.jvm.functions.Function0 {
    public final KClassImpl a;
    public final Class b_4;
    public final kotlin.reflect.jvm.internal.impl.name.b c;

    public v2(KClassImpl klass, Class javaClass, kotlin.reflect.jvm.internal.impl.name.b classId) {
        this.a = klass;
        this.b_4 = javaClass;
        this.c = classId;
    }

    @Override
    public Object invoke() {
        return KClassImpl.b.r(a, b_4, c);
    }
}
