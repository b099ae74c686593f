/*
 * Declares the method through which a Hilt component fills the injected fields of a
 * LeadDetailsLauncher.
 */
package com.norrino.pros.activities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * OriginatingElement links this interface to LeadDetailsLauncher.
 */
@Instrumented
@OriginatingElement(
    topLevelClass = LeadDetailsLauncher.class
)
@dagger.hilt.internal.e
@InstallIn(dagger.hilt.android.components.a_2.class)
public interface LeadDetailsLauncherInjector {
  void inject(LeadDetailsLauncher activity);
}
