/*
 * Caches one value per instance: get() calls the delegate in field a only while field b still
 * holds the sentinel c, stores the result in b, then drops the delegate so later calls return b.
 */
package dagger.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class z<T> implements s<T> {
    // Sentinel marking that no value has been computed yet.
    public static final Object c = new Object();
    public volatile s<T> a;
    public volatile Object b;

    public static <T> s<T> a(s<T> provider) {
        // Inputs already of type z or g come back unchanged, so wrapping twice adds no extra
        // layer.
        if ((provider instanceof z) || (provider instanceof g)) {
            return provider;
        }
        return new z<>(r.b(provider));
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> b(P delegate) {
        return a(u.a(delegate));
    }

    public z(s<T> provider) {
        this.b = c;
        this.a = provider;
    }

    @Override
    public T get() {
        Object result = this.b;
        if (result == c) {
            javax.inject.Provider<T> source = this.a;
            // The delegate is cleared once a value has been stored.
            if (source == null) {
                return (T) this.b;
            }
            result = source.get();
            this.b = result;
            // Clearing a after b is set means this object no longer holds the delegate, and get()
            // reads the stored value from then on.
            this.a = null;
        }
        return (T) result;
    }
}
