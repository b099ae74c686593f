/*
 * Supplies the Boolean that Hilt's view-model key set expects by calling
 * LeadDetailsViewModelEnabledModule.provideEnabled, which returns true. One shared instance lives
 * in a nested holder class and is created when that class is first loaded.
 */
package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Returns the same instance on every call, because Java initializes the holder class only once,
   * even with concurrent callers.
   */
  public static HiltViewModelKeySetProvider getInstance() {
    return SingletonHolder2.INSTANCE;
  }

  public static boolean isEnabled() {
    return LeadDetailsViewModelHiltModule.LeadDetailsViewModelEnabledModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Boxing true yields Boolean.TRUE, so every call returns that same object.
    return isEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }
}
