/*
 * Decides whether the running app is an instant app and caches the answer in two statics keyed by
 * the application context. The synchronized static method guards both fields, and a call with a
 * different application context object recomputes the answer.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.u;
import com.newrelic.agent.android.instrumentation.Instrumented;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class b {
    public static Context a = null;
    @Nullable
    public static Boolean b = null;

    @com.google.android.gms.common.annotation.a_2
    public static synchronized boolean a(@NonNull Context context) {
        boolean result;
        Context applicationContext = context.getApplicationContext();
        // Reuse the cached answer only for the same application context
        if (a == null || b == null || a != applicationContext) {
            // Cleared first so that, if the lookup below throws, b stays null and the next call
            // recomputes instead of reusing a stale answer.
            b = null;
            if (u.n()) {
                b = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                try {
                    // Finding this class through the context's class loader counts as an instant
                    // app; only ClassNotFoundException maps to false.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    b = true;
                } catch (ClassNotFoundException e) {
                    b = false;
                }
            }
            a = applicationContext;
            result = b;
        } else {
            result = b;
        }
        return result;
    }
}
