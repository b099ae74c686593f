package kotlin.reflect.jvm.internal;

public class r implements kotlin.jvm.functions.Function1 {
    public static final r a = new r();

    @Override
    public Object invoke(Object value) {
        return w.f((Class) value);
    }
}
