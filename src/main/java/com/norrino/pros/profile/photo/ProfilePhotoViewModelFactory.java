/*
 * Builds ProfilePhotoViewModel instances for Dagger from four injected providers. The constructor
 * is private, so create is the way to obtain a factory. The get method resolves one value from
 * each provider and passes them to newInstance, which calls the view model constructor. Unlike the
 * overview factory, no SavedStateHandle is involved.
 */
package com.norrino.pros.profile.photo;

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

/**
  * Factory for creating instances of ProfilePhotoViewModel.
  */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfilePhotoViewModelFactory implements Factory<ProfilePhotoViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the providers without checks, so a null provider only fails, with a
   * NullPointerException, when get runs.
   */
  private ProfilePhotoViewModelFactory(Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProfilePhotoViewModel get() {
    // Each call resolves all four providers once, in constructor order, and returns a new view
    // model. Sharing of the dependencies depends on the providers.
    return newInstance(profileManagerProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }

  public static ProfilePhotoViewModelFactory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProfilePhotoViewModelFactory(profileManagerProvider, analyticsInterfaceProvider, dispatcherProvider, resourceProvider);
  }

  /**
   * Lets callers build the view model from already-resolved dependencies, passed in the order the
   * constructor expects.
   */
  public static ProfilePhotoViewModel newInstance(ProfileManager profileManager,
      AnalyticsInterface analyticsInterface, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider) {
    return new ProfilePhotoViewModel(profileManager, analyticsInterface, dispatcherProvider, resourceProvider);
  }
}
