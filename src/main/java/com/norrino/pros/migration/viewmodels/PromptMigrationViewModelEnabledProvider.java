/*
 * Supplies the key-set boolean that marks PromptMigrationViewModel for the view model lookup. get
 * and isEnabled both delegate to IsEnabledModule.provide, which returns true. create returns one
 * shared instance, held in InstanceHolder, which the JVM initializes on first access.
 */
package com.norrino.pros.migration.viewmodels;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PromptMigrationViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static PromptMigrationViewModelEnabledProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return PromptMigrationViewModel_HiltModules.IsEnabledModule.provide();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final PromptMigrationViewModelEnabledProvider INSTANCE = new PromptMigrationViewModelEnabledProvider();

    private InstanceHolder() {
    }
  }
}
