/*
 * Entry point on the singleton component through which a BootReceiver gets its fields injected.
 * HiltBootReceiver casts the component to this interface and calls injectBootReceiver on itself.
 */
package com.norrino.pros.receiver;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = BootReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface BootReceiverInjector  {
  void injectBootReceiver(BootReceiver broadcastReceiver);
}
