/*
 * Builds an UpdateLeadNotificationFlowManager, which takes no dependencies, through a factory
 * shared via a holder class. The singleton scope named in the metadata is not applied here.
 */
package com.norrino.pros.updateleadnotification;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UpdateLeadNotificationFlowManagerFactory implements Factory<UpdateLeadNotificationFlowManager> {
  @Override
  public UpdateLeadNotificationFlowManager get() {
    // Each call constructs a new manager; any reuse must come from whoever caches this factory's
    // result.
    return newInstance();
  }

  public static UpdateLeadNotificationFlowManagerFactory create() {
    // Returns the one holder instance, created when the holder class first loads.
    return UpdateLeadNotificationFlowManagerFactory.FlowManagerFactoryHolder.INSTANCE;
  }

  public static UpdateLeadNotificationFlowManager newInstance() {
    return new UpdateLeadNotificationFlowManager();
  }

  @Instrumented
  public static final class FlowManagerFactoryHolder {
    static final UpdateLeadNotificationFlowManagerFactory INSTANCE = new UpdateLeadNotificationFlowManagerFactory();

    private FlowManagerFactoryHolder() {
    }
  }
}
