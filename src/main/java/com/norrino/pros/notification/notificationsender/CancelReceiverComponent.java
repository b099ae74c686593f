/*
 * Hilt entry point on the singleton component whose one method fills an
 * OnCancelBroadcastReceiver's injected members; InjectingBroadcastReceiver casts the generated
 * component to this type and calls it.
 */
package com.norrino.pros.notification.notificationsender;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = OnCancelBroadcastReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface CancelReceiverComponent {
    void injectReceiver(OnCancelBroadcastReceiver receiver);
}
