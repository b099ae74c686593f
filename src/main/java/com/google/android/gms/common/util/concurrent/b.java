/*
 * Creates threads through the JVM default factory but gives each one the same fixed name, and
 * wraps every task in d so the thread is reset to default priority before the task runs.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.a0;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class b implements ThreadFactory {
    public final ThreadFactory b = Executors.defaultThreadFactory();
    public final String a;

    @com.google.android.gms.common.annotation.a_2
    public b(@NonNull String name) {
        a0.w(name, "Name must not be null");
        this.a = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.b.newThread(new d(runnable, 0));
        // Replaces the default pool-N-thread-M name, so all threads from one factory share one
        // name.
        newThread.setName(this.a);
        return newThread;
    }
}
