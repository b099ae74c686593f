/*
 * Supplies the Boolean that marks SearchTaskViewModel in Hilt's view-model key set. get() calls
 * provideKeySet, which returns the value of SearchTaskViewModelKeyModule.provideEnabled, and that
 * value is true. One shared instance lives in the nested holder class and is reached through
 * getInstance.
 */
package com.norrino.pros.creditreport.searchtask;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@Instrumented
public final class HiltViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Returns the same object on every call; it needs no state because get() always yields the same
   * value.
   */
  public static HiltViewModelKeySetProvider getInstance() {
    return SingletonHolder2.INSTANCE;

  }

  public static boolean provideKeySet() {
    return SearchTaskViewModelHiltModule.SearchTaskViewModelKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  // Holds the shared instance, created on first use.
  @Instrumented
  public static final class SingletonHolder2 {
    static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    private SingletonHolder2() {
    }
  }
}
