/*
 * Registers ProfileCredentialsAddLicenseViewModel through two nested modules that share the same
 * class key. One is installed in ViewModelComponent and binds the class into the HiltViewModelMap
 * as a ViewModel. The other is installed in ActivityRetainedComponent and contributes true to the
 * key set. The outer class only groups them and has a private constructor.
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
@OriginatingElement(topLevelClass = ProfileCredentialsAddLicenseViewModel.class)
public final class ProfileCredentialsAddLicenseViewModelModule {
  private ProfileCredentialsAddLicenseViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ProfileCredentialsAddLicenseViewModelBindingModule {
    private ProfileCredentialsAddLicenseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileCredentialsAddLicenseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileCredentialsAddLicenseViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProfileCredentialsAddLicenseViewModelEnabledModule {
    private ProfileCredentialsAddLicenseViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileCredentialsAddLicenseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The key-set entry signals only that this view model is registered. It does not vary at
      // runtime.
      return true;
    }
  }
}
