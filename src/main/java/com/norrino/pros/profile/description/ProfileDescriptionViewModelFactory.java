/*
 * Builds ProfileDescriptionViewModel instances from five dependency providers. create wraps the
 * providers in a factory, get pulls one value from each provider and passes them to newInstance,
 * and newInstance calls the view model constructor directly. Callers that already hold the five
 * values can therefore use newInstance without any providers. The factory keeps no instance of its
 * own, so every get call constructs a new view model.
 */
package com.norrino.pros.profile.description;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class ProfileDescriptionViewModelFactory implements Factory<ProfileDescriptionViewModel> {
  /**
   * Each provider field is read only in get, once per call, and no provider or value is checked
   * for null here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so instances come only through create.
   */
  private ProfileDescriptionViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProfileDescriptionViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: saved
    // state, analytics, profile manager, dispatcher, resources.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), profileManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }

  public static ProfileDescriptionViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProfileDescriptionViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, profileManagerProvider, dispatcherProvider, resourceProvider);
  }

  /**
   * Parameter order must match the view model constructor; the health and safety factory takes the
   * same five types in a different order.
   */
  public static ProfileDescriptionViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, ProfileManager profileManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider) {
    return new ProfileDescriptionViewModel(savedStateHandle, analyticsInterface, profileManager, dispatcherProvider, resourceProvider);
  }
}
