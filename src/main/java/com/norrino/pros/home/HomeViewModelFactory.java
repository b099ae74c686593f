/*
 * Dagger factory that builds a HomeViewModel from eight dependency providers. create stores the
 * providers, and each get call pulls one instance from every provider in constructor order and
 * hands them to newInstance, which calls the view model constructor. newInstance can also be
 * called directly with ready-made dependencies.
 */
package com.norrino.pros.home;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.appupdate.AppUpdateRepository;
import com.norrino.pros.enrollment.EnrollmentBannerRepository;
import com.norrino.pros.enrollment.online.EnrollmentEligibility;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.IntercomInterface;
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
@SuppressWarnings({
"unchecked",
"rawtypes",
})
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  // Providers are held rather than instances, so whether a dependency is shared or fresh for each
  // view model is decided by the binding behind each provider.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<EnrollmentBannerRepository> enrollmentBannerRepositoryProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  // Supplies the EnrollmentEligibility passed as the last constructor argument.
  private final Provider<EnrollmentEligibility> onlineEnrollManagerProvider;

  // Private: instances come only from create, which takes the providers in the same order as the
  // fields.
  private HomeViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<EnrollmentBannerRepository> enrollmentBannerRepositoryProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<EnrollmentEligibility> onlineEnrollManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.enrollmentBannerRepositoryProvider = enrollmentBannerRepositoryProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
    this.onlineEnrollManagerProvider = onlineEnrollManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call returns a new view model; the providers are read left to right in constructor
    // order, so a provider that throws stops construction before any later provider is asked.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), spInfoManagerProvider.get(), appUpdateRepositoryProvider.get(), analyticsInterfaceProvider.get(), enrollmentBannerRepositoryProvider.get(), intercomInterfaceProvider.get(), onlineEnrollManagerProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get is called.
  public static HomeViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<EnrollmentBannerRepository> enrollmentBannerRepositoryProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<EnrollmentEligibility> onlineEnrollManagerProvider) {
    return new HomeViewModelFactory(savedStateHandleProvider, dispatcherProvider, spInfoManagerProvider, appUpdateRepositoryProvider, analyticsInterfaceProvider, enrollmentBannerRepositoryProvider, intercomInterfaceProvider, onlineEnrollManagerProvider);
  }

  // Performs the actual construction with ready instances; get delegates here, so a change to the
  // HomeViewModel constructor must be mirrored in this signature and in the argument list of get.
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, SpInfoManager spInfoManager, AppUpdateRepository appUpdateRepository, AnalyticsInterface analyticsInterface, EnrollmentBannerRepository enrollmentBannerRepository, IntercomInterface intercomInterface, EnrollmentEligibility onlineEnrollManager) {
    return new HomeViewModel(savedStateHandle, dispatcherProvider, spInfoManager, appUpdateRepository, analyticsInterface, enrollmentBannerRepository, intercomInterface, onlineEnrollManager);
  }
}
