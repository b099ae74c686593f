/*
 * Builds ProfileWebsitesViewModel instances for Dagger from six dependency providers. create wraps
 * the providers in a factory. Each later get call pulls one value from every provider and passes
 * them to newInstance, which calls the ViewModel constructor. newInstance can also be called
 * directly with values already resolved, bypassing the providers.
 */
package com.norrino.pros.profile.websites;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.utilities.UrlValidator;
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
public final class ProfileWebsitesViewModelFactory implements Factory<ProfileWebsitesViewModel> {
  /**
   * Each provider field is final and kept for the factory's whole life. None is resolved until get
   * runs, so the dependencies are looked up for each ViewModel rather than when the factory is
   * built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UrlValidator> urlValidatorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so instances come only from create, which passes its arguments straight through.
   */
  private ProfileWebsitesViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UrlValidator> urlValidatorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.urlValidatorProvider = urlValidatorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ProfileWebsitesViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, once
    // each per call. Every call yields a new ViewModel because newInstance always uses new.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), urlValidatorProvider.get(), profileManagerProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ProfileWebsitesViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UrlValidator> urlValidatorProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ProfileWebsitesViewModelFactory(savedStateHandleProvider, resourceProvider, urlValidatorProvider, profileManagerProvider, dispatcherProvider, analyticsInterfaceProvider);
  }

  /**
   * Takes values rather than providers and forwards them unchanged, in the same order, to the
   * ViewModel constructor.
   */
  public static ProfileWebsitesViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, UrlValidator urlValidatorProvider,
      ProfileManager profileManagerProvider, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterfaceProvider) {
    return new ProfileWebsitesViewModel(savedStateHandle, resourceProvider, urlValidatorProvider, profileManagerProvider, dispatcherProvider, analyticsInterfaceProvider);
  }
}
