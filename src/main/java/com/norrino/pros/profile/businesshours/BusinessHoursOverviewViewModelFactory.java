/*
 * Builds ProfileBusinessHoursOverviewViewModel instances for Dagger from six providers. create()
 * stores them, and each get() asks every provider for a value and hands the values to newInstance,
 * which calls the view model constructor. Here the order is handle, analytics, profile manager,
 * resources, SpInfoManager, dispatcher, with analytics ahead of the profile manager, unlike the
 * business details factory. Callers holding ready dependencies can call newInstance directly and
 * skip the providers.
 */
package com.norrino.pros.profile.businesshours;

import androidx.lifecycle.SavedStateHandle;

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
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BusinessHoursOverviewViewModelFactory implements Factory<ProfileBusinessHoursOverviewViewModel> {
  /**
   * Providers are stored instead of values, so every get() queries them again; whether the results
   * are fresh or shared depends on the providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This is the one dependency the business details and credentials factories do not take.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private; create() is the only way to get a factory.
   */
  private BusinessHoursOverviewViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.resourceProvider = resourceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileBusinessHoursOverviewViewModel get() {
    // Provider order must line up with newInstance's parameters; nothing is cached, so each call
    // yields a new view model.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), profileManagerProvider.get(), resourceProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get());
  }

  public static BusinessHoursOverviewViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Each call makes a new factory, because every factory holds its own set of providers.
    return new BusinessHoursOverviewViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, profileManagerProvider, resourceProvider, spInfoManagerProvider, dispatcherProvider);
  }

  public static ProfileBusinessHoursOverviewViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, ProfileManager profileManager,
      ResourceProvider resourceProvider, SpInfoManager spInfoManager,
      DispatcherProvider dispatcherProvider) {
    // The order matches the view model constructor, so changing that signature means matching
    // changes in newInstance, get(), create() and the constructor above.
    return new ProfileBusinessHoursOverviewViewModel(savedStateHandle, analyticsInterface, profileManager, resourceProvider, spInfoManager, dispatcherProvider);
  }
}
