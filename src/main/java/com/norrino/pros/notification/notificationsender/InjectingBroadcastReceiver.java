/*
 * Base receiver that injects its subclass's members on the first onReceive: it gets the Hilt
 * component from the context, casts it to CancelReceiverComponent and passes itself in. Later
 * calls see the flag set and skip the lookup.
 */
package com.norrino.pros.notification.notificationsender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
@dagger.hilt.android.internal.b
public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked first check sees a true that another thread wrote.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        // Double-checked so members are injected only once per receiver instance
        if (!this.injected) {
            synchronized(this.injectedLock) {
                if (!this.injected) {
                    ((CancelReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((OnCancelBroadcastReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after injection returns, so no thread skips ahead while fields are
                    // still unset.
                    this.injected = true;
                }
            }
        }

    }

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        // Subclasses must call super before they touch injected fields.
        this.inject(context);
    }
}
