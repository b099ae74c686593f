/*
 * Dagger factory for the Boolean that marks NoAccessViewModel in Hilt's view-model key set. get()
 * calls the static provideKeySet(), which returns whatever
 * NoAccessKeySetModule.provideNoAccessViewModelKey() returns. create() always hands out the single
 * instance held in InstanceHolder, which is initialised on first access.
 */
package com.norrino.pros.settings.team.noaccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NoAccessKeySetProvider implements Factory<Boolean> {
  public static NoAccessKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return NoAccessViewModelModule.NoAccessKeySetModule.provideNoAccessViewModelKey();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final NoAccessKeySetProvider INSTANCE = new NoAccessKeySetProvider();

    private InstanceHolder() {
    }
  }
}
