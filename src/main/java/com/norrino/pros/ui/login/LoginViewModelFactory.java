/*
 * Dagger factory that builds LoginViewModel from eight dependency providers. create stores the
 * providers. Each get() pulls one value from every provider in field order and passes them to
 * newInstance, the only place in this file where the LoginViewModel constructor is called. Whether
 * get() sees shared or fresh dependencies depends on how each provider is scoped, not on this
 * class; the factory itself caches nothing.
 */
package com.norrino.pros.ui.login;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.service.AdsSharedService;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utility.AppDispatchers;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Providers are kept instead of values, so dependencies are resolved each time get() runs rather
   * than when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<AppDispatchers> coroutineProvider;

  private final Provider<AdsSharedService> adsSharedServiceProvider;

  /**
   * Private constructor; instances come only from create.
   */
  private LoginViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<AdsSharedService> adsSharedServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.coroutineProvider = coroutineProvider;
    this.adsSharedServiceProvider = adsSharedServiceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call builds a new LoginViewModel. All eight provider calls run, in argument order,
    // before construction, so a provider that throws stops the call before any ViewModel exists.
    return newInstance(savedStateHandleProvider.get(), spInfoManagerProvider.get(), sessionManagerProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), alRepositoryProvider.get(), coroutineProvider.get(), adsSharedServiceProvider.get());
  }

  /**
   * Returns a new factory on every call; no instance is cached or reused.
   */
  public static LoginViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider, Provider<AppDispatchers> coroutineProvider,
      Provider<AdsSharedService> adsSharedServiceProvider) {
    return new LoginViewModelFactory(savedStateHandleProvider, spInfoManagerProvider, sessionManagerProvider, resourceProvider, analyticsInterfaceProvider, alRepositoryProvider, coroutineProvider, adsSharedServiceProvider);
  }

  /**
   * Static, so a caller that already holds the eight values can build the ViewModel without
   * providers. Parameter order must match the constructor.
   */
  public static LoginViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoManager spInfoManager, SessionManager sessionManager, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface, AlRepository alRepository,
      AppDispatchers coroutineProvider, AdsSharedService adsSharedService) {
    return new LoginViewModel(savedStateHandle, spInfoManager, sessionManager, resourceProvider, analyticsInterface, alRepository, coroutineProvider, adsSharedService);
  }
}
