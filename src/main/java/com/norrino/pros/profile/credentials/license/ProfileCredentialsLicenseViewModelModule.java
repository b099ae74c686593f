/*
 * Registers ProfileCredentialsLicenseViewModel through two nested modules sharing one class key.
 * The module in ViewModelComponent binds the class into the HiltViewModelMap as a ViewModel. The
 * module in ActivityRetainedComponent contributes true to the key set. The outer class only groups
 * them and cannot be instantiated.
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
@OriginatingElement(topLevelClass = ProfileCredentialsLicenseViewModel.class)
public final class ProfileCredentialsLicenseViewModelModule {
  private ProfileCredentialsLicenseViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class ProfileCredentialsLicenseViewModelBindingModule {
    private ProfileCredentialsLicenseViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileCredentialsLicenseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileCredentialsLicenseViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProfileCredentialsLicenseViewModelEnabledModule {
    private ProfileCredentialsLicenseViewModelEnabledModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileCredentialsLicenseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // This entry only marks the view model as present in the key set. Its value does not depend
      // on any input.
      return true;
    }
  }
}
