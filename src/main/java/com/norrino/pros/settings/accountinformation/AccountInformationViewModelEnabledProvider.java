/*
 * Exposes the AccountInformationViewModel key-set flag as a Factory of Boolean. get and isEnabled
 * both delegate to AccountInformationViewModelFlagModule.isEnabled, so the value always matches
 * what that module provides. One shared instance, held in a nested class, is returned by
 * getInstance.
 */
package com.norrino.pros.settings.accountinformation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the key-set flag of AccountInformationViewModel.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AccountInformationViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of isEnabled into a Boolean.
    return isEnabled();
  }

  public static AccountInformationViewModelEnabledProvider getInstance() {
    return AccountInformationViewModelEnabledProvider.AccountInformationViewModelEnabledProviderHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return AccountInformationViewModelHiltModule.AccountInformationViewModelFlagModule.isEnabled();
  }

  @Instrumented
  public static final class AccountInformationViewModelEnabledProviderHolder {
    static final AccountInformationViewModelEnabledProvider INSTANCE = new AccountInformationViewModelEnabledProvider();

    private AccountInformationViewModelEnabledProviderHolder() {
    }
  }
}
