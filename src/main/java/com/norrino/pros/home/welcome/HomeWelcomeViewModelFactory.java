/*
 * Builds HomeWelcomeViewModel objects from four providers. create stores the providers; each get()
 * asks every provider for a value and passes the four values, in constructor order, to
 * newInstance. newInstance can also be called directly with ready values, which bypasses the
 * providers.
 */
package com.norrino.pros.home.welcome;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.representative.manager.RepresentativeManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@e
@v
@w
@Instrumented
public final class HomeWelcomeViewModelFactory implements h<HomeWelcomeViewModel> {
  /**
   * The providers are fixed at construction, but get() reads each one anew on every call, so
   * whether a dependency is shared depends on its provider, not on this class.
   */
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<RepresentativeManager> representativeManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private HomeWelcomeViewModelFactory(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<RepresentativeManager> representativeManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.representativeManagerProvider = representativeManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeWelcomeViewModel get() {
    // Argument order must match both newInstance and the HomeWelcomeViewModel constructor. The
    // values are requested left to right, and every call returns a new view model.
    return newInstance(analyticsInterfaceProvider.get(), spInfoRepositoryProvider.get(), representativeManagerProvider.get(), dispatcherProvider.get());
  }

  public static HomeWelcomeViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<RepresentativeManager> representativeManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Returns a new factory on every call; nothing is cached here.
    return new HomeWelcomeViewModelFactory(analyticsInterfaceProvider, spInfoRepositoryProvider, representativeManagerProvider, dispatcherProvider);
  }

  public static HomeWelcomeViewModel newInstance(
      AnalyticsInterface analyticsInterfaceProvider,
      SpInfoRepository spInfoRepository,
      RepresentativeManager representativeManager,
      DispatcherProvider dispatcherProvider) {
    return new HomeWelcomeViewModel(analyticsInterfaceProvider, spInfoRepository, representativeManager, dispatcherProvider);
  }
}
