/*
 * Base broadcast receiver that injects LocalPushReceiver's fields at most once, on the first
 * onReceive. injectIfNecessary asks the component for the context, casts it to
 * LocalPushReceiverInjector and passes this object as a LocalPushReceiver. The cast throws
 * ClassCastException if the concrete subclass is not a LocalPushReceiver.
 */
package com.norrino.pros.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
@SuppressWarnings("Instantiatable")
@dagger.hilt.android.internal.b
public abstract class HiltLocalPushReceiver extends BroadcastReceiver {
  /**
   * Read without the lock on every broadcast; volatile makes the write after injection visible to
   * other threads.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void injectIfNecessary(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Re-checked inside the lock so two threads racing past the first check inject only once.
        // The flag is set only after injection returns, so a failed injection is retried on the
        // next broadcast.
        if (!injected) {
          ((LocalPushReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectLocalPushReceiver((LocalPushReceiver) UnsafeCasts.<LocalPushReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    injectIfNecessary(context);
  }
}
