/*
 * Supplies a Boolean to Dagger by forwarding to the enabled flag of the switch-business view model
 * module, which returns true, so every get yields true.
 */
package com.norrino.pros.ui.switchbusiness.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SwitchBusinessFeatureFlagFactory implements Factory<Boolean> {
  public static SwitchBusinessFeatureFlagFactory create() {
    // Every call returns the same object, because the holder's static field is set once, when the
    // holder class first loads.
    return SwitchBusinessFeatureFlagFactory.EnabledFactoryHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return SwitchBusinessViewModelModule.ViewModelEnabledModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result of isEnabled, calling it anew on each get rather than caching it.
    return isEnabled();
  }

  @Instrumented
  public static final class EnabledFactoryHolder {
    static final SwitchBusinessFeatureFlagFactory INSTANCE = new SwitchBusinessFeatureFlagFactory();

    private EnabledFactoryHolder() {
    }
  }
}
