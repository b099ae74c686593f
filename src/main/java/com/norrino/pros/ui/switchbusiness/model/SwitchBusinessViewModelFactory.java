/*
 * Builds a SwitchBusinessViewModel for Dagger from seven providers: a repository, dispatchers,
 * business state, a business switcher, analytics, Intercom and a second repository provider. The
 * create method captures the providers once. Each get call resolves all seven in a fixed order and
 * hands the plain values to newInstance, which calls the view model constructor. No instance is
 * cached here, so each get builds a new view model.
 */
package com.norrino.pros.ui.switchbusiness.model;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.pros.utility.AppDispatchers;
import com.norrino.pros.utility.business.BusinessState;
import com.norrino.pros.utility.business.BusinessSwitcher;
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
public final class SwitchBusinessViewModelFactory implements Factory<SwitchBusinessViewModel> {
  /**
   * Resolved first in get and passed as the constructor's first argument.
   */
  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<AppDispatchers> coroutineProvider;

  private final Provider<BusinessState> businessSelectorStateProvider;

  private final Provider<BusinessSwitcher> businessSwitcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  /**
   * Has the same type as alRepositoryProvider but is kept apart and resolved last, so it fills the
   * constructor's seventh parameter, and the two may yield different objects.
   */
  private final Provider<AlRepository> alRepositoryProvider2;

  /**
   * Private, so instances come only from create, which keeps the seven providers in this order.
   */
  private SwitchBusinessViewModelFactory(Provider<AlRepository> alRepositoryProvider,
      Provider<AppDispatchers> coroutineProvider,
      Provider<BusinessState> businessSelectorStateProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider2) {
    this.alRepositoryProvider = alRepositoryProvider;
    this.coroutineProvider = coroutineProvider;
    this.businessSelectorStateProvider = businessSelectorStateProvider;
    this.businessSwitcherProvider = businessSwitcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
    this.alRepositoryProvider2 = alRepositoryProvider2;
  }

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public static SwitchBusinessViewModelFactory create(
      Provider<AlRepository> alRepositoryProvider,
      Provider<AppDispatchers> coroutineProvider,
      Provider<BusinessState> businessSelectorStateProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider2) {
    return new SwitchBusinessViewModelFactory(alRepositoryProvider, coroutineProvider, businessSelectorStateProvider, businessSwitcherProvider, analyticsInterfaceProvider, intercomInterfaceProvider, alRepositoryProvider2);
  }

  /**
   * Takes already resolved values in the constructor's parameter order; callers that swap the two
   * AlRepository arguments still compile, since both have the same type.
   */
  public static SwitchBusinessViewModel newInstance(AlRepository alRepository,
      AppDispatchers coroutineProvider, BusinessState businessSelectorState,
      BusinessSwitcher businessSwitcher, AnalyticsInterface analyticsInterface,
      IntercomInterface intercomInterface, AlRepository alRepositoryProvider) {
    return new SwitchBusinessViewModel(alRepository, coroutineProvider, businessSelectorState, businessSwitcher, analyticsInterface, intercomInterface, alRepositoryProvider);
  }

  @Override
  public SwitchBusinessViewModel get() {
    // Calls each provider exactly once per invocation, left to right, before constructing the view
    // model.
    return newInstance(alRepositoryProvider.get(), coroutineProvider.get(), businessSelectorStateProvider.get(), businessSwitcherProvider.get(), analyticsInterfaceProvider.get(), intercomInterfaceProvider.get(), alRepositoryProvider2.get());
  }
}
