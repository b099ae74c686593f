/*
 * Exposes the AboutViewModel key-set flag as a Factory of Boolean. get and isEnabled both delegate
 * to AboutViewModelFlagModule.isEnabled, so the value always matches what that module provides.
 * One shared instance lives in a nested holder class and is reached through getInstance.
 */
package com.norrino.pros.settings.about;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the key-set flag of AboutViewModel.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AboutViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of isEnabled into a Boolean.
    return isEnabled();
  }

  public static AboutViewModelEnabledProvider getInstance() {
    return AboutViewModelEnabledProvider.AboutViewModelEnabledProviderHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return AboutViewModelHiltModule.AboutViewModelFlagModule.isEnabled();
  }

  @Instrumented
  public static final class AboutViewModelEnabledProviderHolder {
    static final AboutViewModelEnabledProvider INSTANCE = new AboutViewModelEnabledProvider();

    private AboutViewModelEnabledProviderHolder() {
    }
  }
}
