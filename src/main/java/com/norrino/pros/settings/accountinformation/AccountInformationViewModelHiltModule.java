/*
 * Wires AccountInformationViewModel into Hilt's view model map with two nested modules that must
 * use the same class key. AccountInformationViewModelBindingModule, installed in
 * ViewModelComponent, binds the view model into the map. AccountInformationViewModelFlagModule,
 * installed in ActivityRetainedComponent, puts the same key into the key set with a true flag. The
 * outer class is a container that cannot be instantiated.
 */
package com.norrino.pros.settings.accountinformation;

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

/**
 * Holds the Hilt modules for AccountInformationViewModel.
 */
@Instrumented
@OriginatingElement(
    topLevelClass = AccountInformationViewModel.class
)
public final class AccountInformationViewModelHiltModule {
  private AccountInformationViewModelHiltModule() {
  }

  /**
   * Binds AccountInformationViewModel into the Hilt view model map.
   */
  @Module
  @Instrumented
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class AccountInformationViewModelBindingModule {
    private AccountInformationViewModelBindingModule() {
    }

    // Binds rather than provides, so the instance comes from the view model's own injectable
    // construction. LazyClassKey keys the entry by class name, matching the lazyClassKeyName
    // strings in this package.
    @Binds
    @IntoMap
    @LazyClassKey(AccountInformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AccountInformationViewModel vm);
  }

  /**
   * Registers AccountInformationViewModel in the key set of the Hilt view model map.
   */
  @Module
  @Instrumented
  @InstallIn({
      ActivityRetainedComponent.class
  })
  public static final class AccountInformationViewModelFlagModule {
    private AccountInformationViewModelFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountInformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // AccountInformationViewModelEnabledProvider returns exactly this value, so changing it here
      // changes what that factory supplies.
      return true;
    }
  }
}
