/*
 * Hilt entry point, installed in the activity component, through which a ProAppActivity receives
 * its injected fields.
 */
package com.norrino.pros.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = ProAppActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ProAppActivityInjector {
  /**
   * Fills the injected fields of the given activity.
   */
  void inject(ProAppActivity activity);
}
