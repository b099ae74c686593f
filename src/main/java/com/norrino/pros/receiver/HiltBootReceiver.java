/*
 * Base broadcast receiver that injects BootReceiver's fields when the first broadcast arrives.
 * onReceive calls injectIfNecessary, which gets the component for the given context, casts it to
 * BootReceiverInjector and injects this object as a BootReceiver. Subclasses that override
 * onReceive must call through to it, or their fields stay unset.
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
public abstract class HiltBootReceiver extends BroadcastReceiver {
  /**
   * Volatile, so once one thread sets the flag, others see it and skip the lock entirely.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void injectIfNecessary(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // The second check under the lock stops a thread that waited on the lock from injecting
        // again. If injection throws, the flag stays false and the next broadcast retries.
        if (!injected) {
          ((BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiver((BootReceiver) UnsafeCasts.<BootReceiver>unsafeCast(this));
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
