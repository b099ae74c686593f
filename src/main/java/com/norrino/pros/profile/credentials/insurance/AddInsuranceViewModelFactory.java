/*
 * Builds a ProfileCredentialsAddInsuranceViewModel for Dagger from four dependencies: resource
 * provider, profile manager, analytics interface and dispatcher provider. create stores the four
 * providers in a new factory. get asks each provider for a value in that order and passes the
 * results to newInstance, which calls the view model constructor. The providers are the factory's
 * only state. All four types differ, so misordering arguments between get, create, newInstance and
 * the constructor fails to compile rather than miswiring.
 */
package com.norrino.pros.profile.credentials.insurance;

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
public final class AddInsuranceViewModelFactory implements Factory<ProfileCredentialsAddInsuranceViewModel> {
  /**
   * Named without the Provider suffix, but it still holds a Provider of ResourceProvider that get
   * unwraps on each call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private AddInsuranceViewModelFactory(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.resourceProvider = resourceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileCredentialsAddInsuranceViewModel get() {
    // Each call builds a separate view model from whatever the four providers return at that
    // moment; the result is not cached.
    return newInstance(resourceProvider.get(), profileManagerProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory; the providers are passed
   * through without checks.
   */
  public static AddInsuranceViewModelFactory create(
      Provider<ResourceProvider> resourceProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AddInsuranceViewModelFactory(resourceProvider, profileManagerProvider, analyticsInterfaceProvider, dispatcherProvider);
  }

  /**
   * Static entry that takes resolved dependencies instead of providers; get delegates here.
   */
  public static ProfileCredentialsAddInsuranceViewModel newInstance(ResourceProvider resourceProvider,
      ProfileManager profileManager, AnalyticsInterface analyticsInterface,
      DispatcherProvider dispatcherProvider) {
    return new ProfileCredentialsAddInsuranceViewModel(resourceProvider, profileManager, analyticsInterface, dispatcherProvider);
  }
}
