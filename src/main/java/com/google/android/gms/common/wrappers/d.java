/*
 * Hands out one shared c for the whole process, created on the first request and guarded by the
 * singleton's monitor. Later calls get the same instance, whatever context they pass.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class d {
    @Nullable
    public c a = null;

    public static final d b = new d();

    @com.google.android.gms.common.annotation.a_2
    @NonNull
    public static c a(@NonNull Context context) {
        return b.b(context);
    }

    @NonNull
    @VisibleForTesting
    public final synchronized c b(@NonNull Context context) {
        if (this.a == null) {
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when it has no application context.
            if (applicationContext == null) {
                applicationContext = context;
            }
            this.a = new c(applicationContext);
        }
        return this.a;
    }
}
