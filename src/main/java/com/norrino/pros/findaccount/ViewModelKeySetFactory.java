/*
 * Dagger factory for the key-set flag of FindAccountViewModel. It delegates to
 * ViewModelKeySetModule.provideEnabled, which always returns true.
 */
package com.norrino.pros.findaccount;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static ViewModelKeySetFactory create() {
    // Returns one shared instance held by SingletonHolder2 and created when that class first
    // loads; the factory has no fields, so one instance serves every caller.
    return SingletonHolder2.INSTANCE;
  }

  public static boolean provideKeySetEnabled() {
    return FindAccountViewModelModule.ViewModelKeySetModule.provideEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    private SingletonHolder2() {
    }
  }
}
