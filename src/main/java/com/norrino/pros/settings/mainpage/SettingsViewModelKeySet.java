/*
 * A Boolean factory that reports whether SettingsViewModel is in Hilt's view model key set. It
 * delegates to ViewModelEnabledModule, which always returns true.
 */
package com.norrino.pros.settings.mainpage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SettingsViewModelKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static SettingsViewModelKeySet create() {
    // Returns one shared instance held by KeySetHolder, which is created when the holder class
    // first loads.
    return KeySetHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return SettingsViewModelModule.ViewModelEnabledModule.provideViewModelEnabled();
  }

  @Instrumented
  public static final class KeySetHolder {
    static final SettingsViewModelKeySet INSTANCE = new SettingsViewModelKeySet();

    private KeySetHolder() {
    }
  }
}
