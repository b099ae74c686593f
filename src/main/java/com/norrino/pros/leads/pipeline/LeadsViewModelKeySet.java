/*
 * Dagger factory for the LeadsViewModel key-set flag. get boxes the boolean from
 * provideLeadsViewModelKey, which delegates to the key module's provider method. create returns
 * the one shared instance held by InstanceHolder.
 */
package com.norrino.pros.leads.pipeline;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LeadsViewModelKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideLeadsViewModelKey();
  }

  public static LeadsViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always true, because provideLeadsViewModelKeyEnabled returns a constant true.
   */
  public static boolean provideLeadsViewModelKey() {
    return LeadsViewModelHiltModules.LeadsViewModelKeyModule.provideLeadsViewModelKeyEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final LeadsViewModelKeySet INSTANCE = new LeadsViewModelKeySet();

    private InstanceHolder() {}
  }
}
