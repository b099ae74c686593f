/*
 * Builds ProfileEditAreasOfExpertiseViewModel objects from a SavedStateHandle, ResourceProvider,
 * ProfileManager, AnalyticsInterface and DispatcherProvider. create stores one provider for each,
 * get resolves them and forwards the values to newInstance, and newInstance only invokes the view
 * model constructor. The empty scope metadata means no caching is declared here, so each get
 * yields a separate view model.
 */
package com.norrino.pros.profile.areasofexpertise.edit;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.utilities.di.ResourceProvider;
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
public final class ProfileEditAreasOfExpertiseViewModelFactory implements Factory<ProfileEditAreasOfExpertiseViewModel> {
  /**
   * Read on every get instead of being stored as a value, so each view model receives whatever
   * handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private ProfileEditAreasOfExpertiseViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileEditAreasOfExpertiseViewModel get() {
    // Arguments are evaluated left to right in constructor order. An exception from any provider
    // stops construction before the view model exists.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), profileManagerProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get());
  }

  public static ProfileEditAreasOfExpertiseViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProfileEditAreasOfExpertiseViewModelFactory(savedStateHandleProvider, resourceProvider, profileManagerProvider, analyticsInterfaceProvider, dispatcherProvider);
  }

  public static ProfileEditAreasOfExpertiseViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, ProfileManager profileManager,
      AnalyticsInterface analyticsInterface, DispatcherProvider dispatcherProvider) {
    // Each parameter has a distinct type, so a reordering mistake here is caught at compile time.
    // Adding a constructor parameter requires a new provider field, constructor argument, create
    // parameter and newInstance parameter.
    return new ProfileEditAreasOfExpertiseViewModel(savedStateHandle, resourceProvider, profileManager, analyticsInterface, dispatcherProvider);
  }
}
