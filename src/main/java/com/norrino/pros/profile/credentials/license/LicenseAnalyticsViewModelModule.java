/*
 * Registers b1 through two nested Dagger modules that use the same class key. The one in
 * ViewModelComponent binds b1 into the HiltViewModelMap as a ViewModel. The one in
 * ActivityRetainedComponent puts true into the key set. The outer class only groups them and
 * cannot be instantiated.
 */
package com.norrino.pros.profile.credentials.license;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(topLevelClass = b1.class)
public final class LicenseAnalyticsViewModelModule {
  private LicenseAnalyticsViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class LicenseAnalyticsViewModelBindingModule {
    private LicenseAnalyticsViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(b1.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(b1 viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LicenseAnalyticsViewModelEnabledModule {
    private LicenseAnalyticsViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(b1.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The key-set entry only marks b1 as present under its class key. The value does not vary
      // with any input.
      return true;
    }
  }
}
