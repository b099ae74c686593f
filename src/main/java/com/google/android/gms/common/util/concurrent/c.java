/*
 * Creates threads through the JVM default factory and wraps each task in d so it runs at default
 * priority. Each thread is named with the base name plus a per-factory index in brackets, so
 * threads from one factory can be told apart.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.a0;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class c implements ThreadFactory {
    /**
     * Shared by all newThread calls; getAndIncrement gives each concurrent call a distinct index,
     * starting at 0.
     */
    public final AtomicInteger b = new AtomicInteger();
    public final ThreadFactory c = Executors.defaultThreadFactory();
    public final String a;

    @com.google.android.gms.common.annotation.a_2
    public c(@NonNull String name) {
        a0.w(name, "Name must not be null");
        this.a = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Runnable priorityRunnable = new d(runnable, 0);
        Thread newThread = this.c.newThread(priorityRunnable);
        int andIncrement = this.b.getAndIncrement();
        // Sized exactly: base "io" and index 12 give 2+1+2+1 = 6 chars, "io[12]".
        StringBuilder sb = new StringBuilder(this.a.length() + 1 + String.valueOf(andIncrement).length() + 1);
        sb.append(this.a);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        newThread.setName(sb.toString());
        return newThread;
    }
}
