/*
 * Assembles a RoutingPresenter for Dagger from eighteen injected collaborators, among them
 * deep-link routing, URL, stats, payment, onboarding, logging, crash reporting and split
 * dependencies. Each collaborator is held as a Provider and only resolved inside get(), which then
 * forwards every value, in a fixed order, to the static bindRoutingPresenter. That static method
 * is the only place LeadsPresenterModule.bindRoutingPresenter is called, and it rejects a null
 * presenter. No presenter or dependency is cached, so each get() resolves all eighteen providers
 * again.
 */
package com.belnomex.unified.di.hiltmigration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.appproperty.manager.AppPropManager;
import com.norrino.pros.deeplink.DeepLinkRouter;
import com.norrino.pros.deeplink.Router;
import com.norrino.pros.deeplink.ShortUrlManager;
import com.norrino.pros.deeplink.mvp.RoutingPresenter;
import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager;
import com.norrino.pros.onboarding.OnboardingManager;
import com.norrino.pros.payment.manager.PaymentManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.stats.StatsManager;
import com.norrino.pros.utilities.RootDetector;
import com.norrino.pros.utilities.di.KeyValueStore;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;
import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsPresenterModule_BindRoutingPresenterFactory implements Factory<RoutingPresenter> {
  /**
   * The module instance whose bindRoutingPresenter builds the presenter; it is passed through
   * unchanged.
   */
  private final LeadsPresenterModule module;

  /**
   * A Provider wrapping a SchedulerProvider; get() calls get() on it to obtain the
   * SchedulerProvider passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Keyed on the parameterized type Router<DeepLinkRouter.DeepLinkTarget>, so the binding that
   * feeds it must be declared for exactly that type, not for a raw Router.
   */
  private final Provider<Router<DeepLinkRouter.DeepLinkTarget>> deepLinkRouterProvider;

  private final Provider<ShortUrlManager> shortUrlManagerProvider;

  private final Provider<TrackingUrlManager> trackingUrlManagerProvider;

  /**
   * AppPropertyManager is one of two app-property collaborators; AppPropManager, a separate type,
   * arrives through appPropManagerProvider below.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<StatsManager> statsManagerProvider;

  /**
   * FirebaseCrashlytics arrives through injection like the other collaborators, so the graph
   * decides which instance is used rather than this factory.
   */
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<LoginValuePropositionManager> loginValuePropositionManagerProvider;

  /**
   * Like every other field, RootDetector is taken as a Provider, so it is not asked for until a
   * presenter is requested.
   */
  private final Provider<RootDetector> rootDetectorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<KeyValueStore> appKeyValueStoreProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<AppPropManager> appPropManagerProvider;

  private final Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  /**
   * The SplitManager provider is the last field, and it is also the last argument in every
   * parameter list below.
   */
  private final Provider<SplitManager> splitManagerProvider;

  /**
   * Only stores the module and the eighteen providers; nothing is resolved yet, so building the
   * factory cannot fail because of a dependency that is expensive or not yet available.
   */
  public LeadsPresenterModule_BindRoutingPresenterFactory(LeadsPresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Router<DeepLinkRouter.DeepLinkTarget>> deepLinkRouterProvider,
      Provider<ShortUrlManager> shortUrlManagerProvider,
      Provider<TrackingUrlManager> trackingUrlManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<StatsManager> statsManagerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<LoginValuePropositionManager> loginValuePropositionManagerProvider,
      Provider<RootDetector> rootDetectorProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<KeyValueStore> appKeyValueStoreProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<AppPropManager> appPropManagerProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SplitManager> splitManagerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.shortUrlManagerProvider = shortUrlManagerProvider;
    this.trackingUrlManagerProvider = trackingUrlManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.statsManagerProvider = statsManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.loginValuePropositionManagerProvider = loginValuePropositionManagerProvider;
    this.rootDetectorProvider = rootDetectorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appKeyValueStoreProvider = appKeyValueStoreProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.appPropManagerProvider = appPropManagerProvider;
    this.unifiedConnectionFrameworkProvider = unifiedConnectionFrameworkProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.splitManagerProvider = splitManagerProvider;
  }

  @Override
  public RoutingPresenter get() {
    // Java evaluates the eighteen provider calls left to right before bindRoutingPresenter runs,
    // so the scheduler provider is queried first and the split manager provider last; if any of
    // them throws, the remaining providers are not called and no presenter is built. The order of
    // these arguments must match bindRoutingPresenter's parameter list.
    return bindRoutingPresenter(module, schedulerProvider.get(), deepLinkRouterProvider.get(), shortUrlManagerProvider.get(), trackingUrlManagerProvider.get(), appPropertyManagerProvider.get(), spInfoManagerProvider.get(), statsManagerProvider.get(), crashlyticsProvider.get(), onboardingManagerProvider.get(), loginValuePropositionManagerProvider.get(), rootDetectorProvider.get(), eventLoggerProvider.get(), appKeyValueStoreProvider.get(), paymentManagerProvider.get(), appPropManagerProvider.get(), unifiedConnectionFrameworkProvider.get(), segmentAnalyticsLoggerProvider.get(), splitManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same nineteen arguments in the
   * same order and returns a new factory each time it is called.
   */
  public static LeadsPresenterModule_BindRoutingPresenterFactory create(
      LeadsPresenterModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<Router<DeepLinkRouter.DeepLinkTarget>> deepLinkRouterProvider,
      Provider<ShortUrlManager> shortUrlManagerProvider,
      Provider<TrackingUrlManager> trackingUrlManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<StatsManager> statsManagerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<LoginValuePropositionManager> loginValuePropositionManagerProvider,
      Provider<RootDetector> rootDetectorProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<KeyValueStore> appKeyValueStoreProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<AppPropManager> appPropManagerProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SplitManager> splitManagerProvider) {
    return new LeadsPresenterModule_BindRoutingPresenterFactory(module, schedulerProvider, deepLinkRouterProvider, shortUrlManagerProvider, trackingUrlManagerProvider, appPropertyManagerProvider, spInfoManagerProvider, statsManagerProvider, crashlyticsProvider, onboardingManagerProvider, loginValuePropositionManagerProvider, rootDetectorProvider, eventLoggerProvider, appKeyValueStoreProvider, paymentManagerProvider, appPropManagerProvider, unifiedConnectionFrameworkProvider, segmentAnalyticsLoggerProvider, splitManagerProvider);
  }

  /**
   * Takes already-resolved values instead of providers, so a caller holding the module and every
   * dependency can build a presenter directly and still get the null check.
   */
  public static RoutingPresenter bindRoutingPresenter(LeadsPresenterModule instance,
      SchedulerProvider schedulerProvider,
      Router<DeepLinkRouter.DeepLinkTarget> deepLinkRouter, ShortUrlManager shortUrlManager,
      TrackingUrlManager trackingUrlManager, AppPropertyManager appPropertyManager,
      SpInfoManager spInfoManager, StatsManager statsManager, FirebaseCrashlytics crashlytics,
      OnboardingManager onboardingManager,
      LoginValuePropositionManager loginValuePropositionManager, RootDetector rootDetector,
      EventLogger eventLogger, KeyValueStore appKeyValueStore, PaymentManager paymentManager,
      AppPropManager appPropManager, UnifiedConnectionFramework unifiedConnectionFramework,
      SegmentAnalyticsLogger segmentAnalyticsLogger, SplitManager splitManager) {
    // Forwards all eighteen values to the module in the order they arrive; a null presenter from
    // the module triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindRoutingPresenter(schedulerProvider, deepLinkRouter, shortUrlManager, trackingUrlManager, appPropertyManager, spInfoManager, statsManager, crashlytics, onboardingManager, loginValuePropositionManager, rootDetector, eventLogger, appKeyValueStore, paymentManager, appPropManager, unifiedConnectionFramework, segmentAnalyticsLogger, splitManager));
  }
}
