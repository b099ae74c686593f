/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * RoutingActivity has its injectable fields filled by passing it to inject.
 */
package com.norrino.pros.deeplink;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = RoutingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RoutingActivityGeneratedInjector {
  void inject(RoutingActivity activity);
}
