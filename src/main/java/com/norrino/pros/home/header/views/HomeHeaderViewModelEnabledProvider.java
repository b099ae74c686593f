/*
 * Dagger factory for the key-set entry that marks HomeHeaderViewModel as enabled; it keeps no
 * state and forwards to the module's provideEnabled.
 */
package com.norrino.pros.home.header.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
})
public final class HomeHeaderViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the static result for callers that use the Factory interface.
    return isEnabled();
  }

  public static HomeHeaderViewModelEnabledProvider getInstance() {
    // Holder idiom: the single instance is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return HomeHeaderViewModelModule.HomeHeaderViewModelEnabledModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {

    static final HomeHeaderViewModelEnabledProvider INSTANCE = new HomeHeaderViewModelEnabledProvider();

    private InstanceHolder() {
    }
  }
}
