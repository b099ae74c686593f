/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * MigrationActivity has its fields injected by passing itself to injectMigrationActivity.
 */
package com.norrino.pros.migration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = MigrationActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MigrationActivityInjector {
  void injectMigrationActivity(MigrationActivity migrationActivity);
}
