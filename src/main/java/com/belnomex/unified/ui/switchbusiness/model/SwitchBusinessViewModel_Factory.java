/*
 * Creates SwitchBusinessViewModel instances for Dagger from six injected dependencies. The
 * constructor only stores one Provider per dependency and calls none of them. Each get call then
 * asks every provider for a value and passes the values to newInstance. Whether those dependencies
 * are shared or fresh therefore depends on how each provider is scoped, not on this class. create
 * and the public constructor are equivalent, and newInstance lets a caller that already holds the
 * dependencies build the view model directly.
 */
package com.belnomex.unified.ui.switchbusiness.model;

import com.belnomex.unified.network.AlRepository;
import com.belnomex.unified.utility.BusinessSelectorState;
import com.belnomex.unified.utility.CoroutineProvider;
import com.belnomex.unified.utility.business.BusinessSwitcher;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchBusinessViewModel_Factory implements Factory<SwitchBusinessViewModel> {
  /**
   * Providers are kept instead of their values, so no dependency is resolved until a view model is
   * requested.
   */
  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<CoroutineProvider> coroutineProvider;

  private final Provider<BusinessSelectorState> businessSelectorStateProvider;

  private final Provider<BusinessSwitcher> businessSwitcherProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  public SwitchBusinessViewModel_Factory(Provider<AlRepository> alRepositoryProvider,
      Provider<CoroutineProvider> coroutineProvider,
      Provider<BusinessSelectorState> businessSelectorStateProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.alRepositoryProvider = alRepositoryProvider;
    this.coroutineProvider = coroutineProvider;
    this.businessSelectorStateProvider = businessSelectorStateProvider;
    this.businessSwitcherProvider = businessSwitcherProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public SwitchBusinessViewModel get() {
    // Arguments follow the SwitchBusinessViewModel constructor order. All six providers are
    // queried again on every call, so an unscoped provider yields a different object for each view
    // model built.
    return newInstance(alRepositoryProvider.get(), coroutineProvider.get(), businessSelectorStateProvider.get(), businessSwitcherProvider.get(), segmentAnalyticsLoggerProvider.get(), spInfoManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It caches nothing, so each call returns a new factory.
   */
  public static SwitchBusinessViewModel_Factory create(
      Provider<AlRepository> alRepositoryProvider, Provider<CoroutineProvider> coroutineProvider,
      Provider<BusinessSelectorState> businessSelectorStateProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new SwitchBusinessViewModel_Factory(alRepositoryProvider, coroutineProvider, businessSelectorStateProvider, businessSwitcherProvider, segmentAnalyticsLoggerProvider, spInfoManagerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies without any Provider; get uses this
   * after resolving its providers.
   */
  public static SwitchBusinessViewModel newInstance(AlRepository alRepository,
      CoroutineProvider coroutineProvider, BusinessSelectorState businessSelectorState,
      BusinessSwitcher businessSwitcher, SegmentAnalyticsLogger segmentAnalyticsLogger,
      SpInfoManager spInfoManager) {
    return new SwitchBusinessViewModel(alRepository, coroutineProvider, businessSelectorState, businessSwitcher, segmentAnalyticsLogger, spInfoManager);
  }
}
