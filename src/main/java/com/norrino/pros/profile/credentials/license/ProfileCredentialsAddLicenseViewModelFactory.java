/*
 * Builds ProfileCredentialsAddLicenseViewModel for Dagger from five dependencies: resources,
 * profile manager, analytics, SpInfoManager and dispatcher. The factory stores one provider for
 * each. get() reads all five and forwards them to newInstance, which calls the five-argument
 * constructor. Because newInstance is static, code that already holds the dependencies can build
 * the view model without any providers.
 */
package com.norrino.pros.profile.credentials.license;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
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
public final class ProfileCredentialsAddLicenseViewModelFactory implements Factory<ProfileCredentialsAddLicenseViewModel> {
  /**
   * All five provider fields are final and set once in the constructor. No dependency is requested
   * until get() runs, so creating the factory has no side effects on the providers.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private ProfileCredentialsAddLicenseViewModelFactory(
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.resourceProvider = resourceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileCredentialsAddLicenseViewModel get() {
    // The providers are read left to right in the order the constructor expects. Swapping two
    // arguments of the same type would compile but wire the view model wrongly. Every call builds
    // a new view model and queries every provider again.
    return newInstance(resourceProvider.get(), profileManagerProvider.get(), analyticsInterfaceProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get());
  }

  public static ProfileCredentialsAddLicenseViewModelFactory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor is private, so this is the only way in. Its parameter order is the same
    // order stored in the fields and passed on by get().
    return new ProfileCredentialsAddLicenseViewModelFactory(resourceProvider, profileManagerProvider, analyticsInterfaceProvider, spInfoManagerProvider, dispatcherProvider);
  }

  public static ProfileCredentialsAddLicenseViewModel newInstance(ResourceProvider resourceProvider,
      ProfileManager profileManager, AnalyticsInterface analyticsInterface,
      SpInfoManager spInfoManager, DispatcherProvider dispatcherProvider) {
    // The view model is created directly with no checks. Whatever the caller or the providers
    // pass, null included, reaches the constructor unchanged.
    return new ProfileCredentialsAddLicenseViewModel(resourceProvider, profileManager, analyticsInterface, spInfoManager, dispatcherProvider);
  }
}
