/*
 * Builds ProfileCredentialsViewModel instances for Dagger. create() stores five providers, and
 * each get() pulls a value from every provider and passes them to newInstance, which calls the
 * view model constructor directly. The dependency order is the same as in the business details
 * factory. newInstance can be called on its own when the dependencies are already available.
 */
package com.norrino.pros.profile.credentials;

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
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CredentialsViewModelFactory implements Factory<ProfileCredentialsViewModel> {
  /**
   * Providers are kept rather than values, so every get() asks them again; whether results are new
   * or shared depends on each provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private; factories come only through create().
   */
  private CredentialsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileCredentialsViewModel get() {
    // Arguments follow newInstance's order: handle, profile manager, analytics, resources,
    // dispatcher. No view model is cached, so each call builds a new one.
    return newInstance(savedStateHandleProvider.get(), profileManagerProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static CredentialsViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // A fresh factory per call, since each one holds its own providers.
    return new CredentialsViewModelFactory(savedStateHandleProvider, profileManagerProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider);
  }

  public static ProfileCredentialsViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileManager profileManager, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    // The order mirrors the view model constructor, so changing that constructor needs matching
    // edits here, in get() and in create().
    return new ProfileCredentialsViewModel(savedStateHandle, profileManager, analyticsInterface, resourceProvider, dispatcherProvider);
  }
}
