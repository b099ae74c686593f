/*
 * Builds ProfileAreasOfExpertiseViewModel objects from a SavedStateHandle and an
 * AnalyticsInterface. create stores a provider for each, get resolves both and passes them to
 * newInstance, which only calls the view model constructor. No scope is declared, so each get
 * returns a new view model.
 */
package com.norrino.pros.profile.areasofexpertise.list;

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
public final class ProfileAreasOfExpertiseViewModelFactory implements Factory<ProfileAreasOfExpertiseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private ProfileAreasOfExpertiseViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ProfileAreasOfExpertiseViewModel get() {
    // The handle provider is queried before the analytics provider. If either throws, no view
    // model is built.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ProfileAreasOfExpertiseViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ProfileAreasOfExpertiseViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider);
  }

  public static ProfileAreasOfExpertiseViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface) {
    // Can be called directly when both dependencies are already available, bypassing the
    // providers.
    return new ProfileAreasOfExpertiseViewModel(savedStateHandle, analyticsInterface);
  }
}
