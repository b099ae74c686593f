/*
 * Entry point on the singleton component that injects a LocalPushReceiver. HiltLocalPushReceiver
 * casts the component to this interface and calls injectLocalPushReceiver on itself.
 */
package com.norrino.pros.receiver;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = LocalPushReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface LocalPushReceiverInjector  {
  void injectLocalPushReceiver(LocalPushReceiver broadcastReceiver);
}
