/*
 * Adapts an Android Looper to the Executor interface: execute posts each task to a Handler bound
 * to that looper, so tasks run on the looper's thread instead of the caller's.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.n;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.Executor;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class a_2 implements Executor {
    public final Handler a;

    @com.google.android.gms.common.annotation.a_2
    public a_2(@NonNull Looper looper) {
        this.a = new n(looper);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        this.a.post(runnable);
    }
}
