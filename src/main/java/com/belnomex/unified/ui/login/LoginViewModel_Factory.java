/*
 * Builds LoginViewModel objects for Dagger from nine dependencies, each held as a Provider. The
 * constructor and create only store the providers, so setting up the factory resolves nothing.
 * Each get resolves all nine and hands them to newInstance, which calls the LoginViewModel
 * constructor directly. Code that already holds the dependencies can call newInstance itself and
 * skip the providers altogether.
 */
package com.belnomex.unified.ui.login;

import com.belnomex.unified.network.AlRepository;
import com.belnomex.unified.utility.CoroutineProvider;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.payment.manager.PaymentManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.actionrule.ActionRuleManager;
import com.norrino.pros.utilities.di.ContextResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * The nine provider fields follow the same order as the LoginViewModel constructor parameters,
   * and get reads them in that order.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ContextResourceProvider> resourceProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<CoroutineProvider> coroutineProvider;

  private final Provider<ActionRuleManager> actionRuleManagerProvider;

  /**
   * Stores the providers without calling get on any of them, so building the factory creates none
   * of the dependencies.
   */
  public LoginViewModel_Factory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ContextResourceProvider> resourceProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AlRepository> alRepositoryProvider,
      Provider<CoroutineProvider> coroutineProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.resourceProvider = resourceProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.coroutineProvider = coroutineProvider;
    this.actionRuleManagerProvider = actionRuleManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolves the providers left to right in parameter order, once per call. If any provider
    // throws, no view model is built. Every call yields a new LoginViewModel, even when some
    // providers hand back shared objects.
    return newInstance(spInfoManagerProvider.get(), sessionManagerProvider.get(), paymentManagerProvider.get(), resourceProvider.get(), segmentAnalyticsLoggerProvider.get(), eventLoggerProvider.get(), alRepositoryProvider.get(), coroutineProvider.get(), actionRuleManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ContextResourceProvider> resourceProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AlRepository> alRepositoryProvider,
      Provider<CoroutineProvider> coroutineProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider) {
    // Static counterpart of the constructor that takes the same nine providers in the same order.
    return new LoginViewModel_Factory(spInfoManagerProvider, sessionManagerProvider, paymentManagerProvider, resourceProvider, segmentAnalyticsLoggerProvider, eventLoggerProvider, alRepositoryProvider, coroutineProvider, actionRuleManagerProvider);
  }

  public static LoginViewModel newInstance(SpInfoManager spInfoManager,
      SessionManager sessionManager, PaymentManager paymentManager,
      ContextResourceProvider resourceProvider, SegmentAnalyticsLogger segmentAnalyticsLogger,
      EventLogger eventLogger, AlRepository alRepository, CoroutineProvider coroutineProvider,
      ActionRuleManager actionRuleManager) {
    // Passes the nine arguments straight through in order. Every parameter has a distinct type, so
    // a mismatch with the LoginViewModel constructor fails to compile rather than silently
    // swapping two dependencies.
    return new LoginViewModel(spInfoManager, sessionManager, paymentManager, resourceProvider, segmentAnalyticsLogger, eventLogger, alRepository, coroutineProvider, actionRuleManager);
  }
}
