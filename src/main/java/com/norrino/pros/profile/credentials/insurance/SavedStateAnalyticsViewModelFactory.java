/*
 * Builds a ProfileCredentialsInsuranceViewModel for Dagger from a SavedStateHandle and an
 * AnalyticsInterface. create wraps the two providers in a factory, and get asks each for a value
 * in that order, then hands them to newInstance, which calls the two-argument constructor. Unlike
 * AddInsuranceViewModelFactory, it takes no profile manager, resources or dispatcher. The
 * providers are its only state.
 */
package com.norrino.pros.profile.credentials.insurance;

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
public final class SavedStateAnalyticsViewModelFactory implements Factory<ProfileCredentialsInsuranceViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private SavedStateAnalyticsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ProfileCredentialsInsuranceViewModel get() {
    // A new view model is built on every call, with the saved state handle first and analytics
    // second, matching the constructor.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get());
  }

  public static SavedStateAnalyticsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new SavedStateAnalyticsViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider);
  }

  /**
   * Lets a caller that already has both dependencies skip the providers; get delegates here.
   */
  public static ProfileCredentialsInsuranceViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface) {
    return new ProfileCredentialsInsuranceViewModel(savedStateHandle, analyticsInterface);
  }
}
