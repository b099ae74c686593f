package com.google.android.gms.common.util.concurrent;

import android.os.Process;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class d implements Runnable {
    public final Runnable a;

    /**
     * The int argument is neither stored nor used.
     */
    public d(Runnable runnable, int i) {
        this.a = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Run the wrapped task at the default thread priority
        Process.setThreadPriority(0);
        // The reset priority stays on the thread after the task returns.
        this.a.run();
    }
}
