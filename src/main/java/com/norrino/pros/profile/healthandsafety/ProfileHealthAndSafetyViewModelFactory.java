/*
 * Builds ProfileHealthAndSafetyViewModel instances from five dependency providers. create wraps
 * the providers, get asks each provider for one value and forwards them to newInstance, and
 * newInstance calls the view model constructor directly. Callers holding ready-made values can use
 * newInstance alone. No instance is cached, so each get call constructs a new view model.
 */
package com.norrino.pros.profile.healthandsafety;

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
public final class ProfileHealthAndSafetyViewModelFactory implements Factory<ProfileHealthAndSafetyViewModel> {
  /**
   * Each provider field is read once per get call and nowhere else, and nothing here checks for
   * null.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private ProfileHealthAndSafetyViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileHealthAndSafetyViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in this order: saved
    // state, profile manager, resources, analytics, dispatcher.
    return newInstance(savedStateHandleProvider.get(), profileManagerProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get());
  }

  public static ProfileHealthAndSafetyViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProfileHealthAndSafetyViewModelFactory(savedStateHandleProvider, profileManagerProvider, resourceProvider, analyticsInterfaceProvider, dispatcherProvider);
  }

  /**
   * Parameter order must match the view model constructor; the description factory takes the same
   * five types in a different order, so the two cannot share call sites.
   */
  public static ProfileHealthAndSafetyViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileManager profileManager, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface, DispatcherProvider dispatcherProvider) {
    return new ProfileHealthAndSafetyViewModel(savedStateHandle, profileManager, resourceProvider, analyticsInterface, dispatcherProvider);
  }
}
