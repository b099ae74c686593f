/*
 * Reports whether the OutReachViewModel key belongs in the view model key set, by forwarding to
 * ViewModelKeyProvidesModule.provideKeyEnabled(), which returns true. The factory has no
 * dependencies, so create() hands out one shared instance.
 */
package com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OutReachViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so it fits the Factory<Boolean> contract.
    return keySetEnabled();
  }

  public static OutReachViewModelKeySetProvider create() {
    // Returns the same instance on every call, since the factory holds no state.
    return SingletonHolder.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return OutReachViewModelModule.ViewModelKeyProvidesModule.provideKeyEnabled();
  }

  @Instrumented
  public static final class SingletonHolder {
    /**
     * Built when SingletonHolder is first accessed, which happens on the first create() call.
     */
    static final OutReachViewModelKeySetProvider INSTANCE = new OutReachViewModelKeySetProvider();

    private SingletonHolder() {
    }
  }
}
