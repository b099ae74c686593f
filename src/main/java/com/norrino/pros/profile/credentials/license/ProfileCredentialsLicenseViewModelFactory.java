/*
 * Builds ProfileCredentialsLicenseViewModel for Dagger from a SavedStateHandle and an
 * AnalyticsInterface. The factory stores a provider for each. get() reads both and forwards them
 * to newInstance, which calls the two-argument constructor. Because newInstance is static, callers
 * that already hold both values can build the view model without providers.
 */
package com.norrino.pros.profile.credentials.license;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileCredentialsLicenseViewModelFactory implements Factory<ProfileCredentialsLicenseViewModel> {
  /**
   * Neither provider is read until get(), so the saved state handle is requested only when a view
   * model is actually built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private ProfileCredentialsLicenseViewModelFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ProfileCredentialsLicenseViewModel get() {
    // The handle comes first and analytics second, matching the constructor. Each call creates a
    // new view model and asks both providers again.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ProfileCredentialsLicenseViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    // The constructor is private, so this is the only public way to obtain the factory. Argument
    // order matches the fields.
    return new ProfileCredentialsLicenseViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider);
  }

  public static ProfileCredentialsLicenseViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface) {
    // Arguments go straight to the constructor without any checks.
    return new ProfileCredentialsLicenseViewModel(savedStateHandle, analyticsInterface);
  }
}
