/*
 * Builds RoutingViewModel objects from twenty-one providers. create stores the providers, and get
 * resolves all of them and passes the results to newInstance, which calls the view model
 * constructor in the same positional order. The class keeps no state beyond its final provider
 * fields and caches nothing, so each get call produces a new view model. Several dependency types,
 * namely SpInfoManager, SpInfoRepository, SplitRepository and UserPermissionManager, also feed
 * DeepLinkRouterFactory. Whether both receive the same instances depends on how those providers
 * are scoped.
 */
package com.norrino.pros.deeplink;

import com.belnomex.angipropreferences.permissions.UserAttributeService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.deeplink.shorturl.ShortUrlManager;
import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.fcm.FCMManager;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.onboarding.OnboardingManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.pros.utilities.RootDetector;
import com.norrino.pros.utilities.TestSettingsRepository;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoutingViewModelFactory implements Factory<RoutingViewModel> {
  /**
   * Supplies the router the view model is built with. DeepLinkRouterFactory in this package is a
   * Factory for the same type.
   */
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ShortUrlManager> shortUrlManagerProvider;

  private final Provider<TrackingUrlManager> trackingUrlManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<RootDetector> rootDetectorProvider;

  /**
   * Yields the RootDetector handed to the view model. Like every field here, it is read only in
   * get.
   */
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SplitManager> splitManagerProvider;

  /**
   * Yields SplitRepository, a type the router also takes, alongside the SplitManager from the
   * field above.
   */
  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * The name refers to the provider itself, not the DispatcherProvider it yields. get calls
   * dispatcherProvider.get() to obtain the DispatcherProvider, which newInstance then receives
   * under the same name.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  /**
   * Yields a SprigManager. The field uses the sprigWrapper name that also appears on the view
   * model parameter and on RoutingActivity's injected field of the same type.
   */
  private final Provider<SprigManager> sprigWrapperProvider;

  /**
   * Yields the TestSettingsRepository that newInstance receives as testSettings.
   */
  private final Provider<TestSettingsRepository> testSettingsProvider;

  private final Provider<FCMManager> fcmManagerProvider;

  /**
   * Yields a UserAttributeService, passed to the view model under the name permissionsRepository.
   */
  private final Provider<UserAttributeService> permissionsRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  /**
   * Yields the MessagingAuthObserver passed as leadsMessagingAuthObserver, the last constructor
   * argument.
   */
  private final Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider;

  /**
   * The constructor is private, so callers go through create. Providers are stored without null
   * checks, so a missing one surfaces as a NullPointerException only when get runs.
   */
  private RoutingViewModelFactory(Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ShortUrlManager> shortUrlManagerProvider,
      Provider<TrackingUrlManager> trackingUrlManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<RootDetector> rootDetectorProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitManager> splitManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<SprigManager> sprigWrapperProvider,
      Provider<TestSettingsRepository> testSettingsProvider,
      Provider<FCMManager> fcmManagerProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider) {
    // Each assignment copies one parameter to the field of the same name. The fields are final, so
    // the set of providers is fixed for the factory's lifetime.
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.shortUrlManagerProvider = shortUrlManagerProvider;
    this.trackingUrlManagerProvider = trackingUrlManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.rootDetectorProvider = rootDetectorProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.splitManagerProvider = splitManagerProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
    this.sprigWrapperProvider = sprigWrapperProvider;
    this.testSettingsProvider = testSettingsProvider;
    this.fcmManagerProvider = fcmManagerProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.leadsMessagingAuthObserverProvider = leadsMessagingAuthObserverProvider;
  }

  @Override
  public RoutingViewModel get() {
    // All twenty-one providers are asked left to right before the constructor runs. A provider
    // that throws aborts construction, and the providers after it are not called. Any provider
    // that does not cache hands back a fresh object on every call.
    return newInstance(deepLinkRouterProvider.get(), shortUrlManagerProvider.get(), trackingUrlManagerProvider.get(), appPropertyManagerProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), crashlyticsProvider.get(), onboardingManagerProvider.get(), rootDetectorProvider.get(), analyticsInterfaceProvider.get(), splitManagerProvider.get(), splitRepositoryProvider.get(), dispatcherProvider.get(), intercomInterfaceProvider.get(), sprigWrapperProvider.get(), testSettingsProvider.get(), fcmManagerProvider.get(), permissionsRepositoryProvider.get(), userPermissionManagerProvider.get(), alRepositoryProvider.get(), leadsMessagingAuthObserverProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor and fields.
   * It adds no checks and no caching.
   */
  public static RoutingViewModelFactory create(
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ShortUrlManager> shortUrlManagerProvider,
      Provider<TrackingUrlManager> trackingUrlManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<RootDetector> rootDetectorProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitManager> splitManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<SprigManager> sprigWrapperProvider,
      Provider<TestSettingsRepository> testSettingsProvider,
      Provider<FCMManager> fcmManagerProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider) {
    return new RoutingViewModelFactory(deepLinkRouterProvider, shortUrlManagerProvider, trackingUrlManagerProvider, appPropertyManagerProvider, spInfoManagerProvider, spInfoRepositoryProvider, crashlyticsProvider, onboardingManagerProvider, rootDetectorProvider, analyticsInterfaceProvider, splitManagerProvider, splitRepositoryProvider, dispatcherProvider, intercomInterfaceProvider, sprigWrapperProvider, testSettingsProvider, fcmManagerProvider, permissionsRepositoryProvider, userPermissionManagerProvider, alRepositoryProvider, leadsMessagingAuthObserverProvider);
  }

  /**
   * Takes ready objects rather than providers, so a view model can be built without the factory.
   * Its parameter order mirrors the RoutingViewModel constructor. All twenty-one parameter types
   * differ, so a swapped argument fails to compile instead of wiring the wrong object.
   */
  public static RoutingViewModel newInstance(DeepLinkRouter deepLinkRouter,
      ShortUrlManager shortUrlManager, TrackingUrlManager trackingUrlManager,
      AppPropertyManager appPropertyManager, SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, FirebaseCrashlytics crashlytics,
      OnboardingManager onboardingManager, RootDetector rootDetector,
      AnalyticsInterface analyticsInterface, SplitManager splitManager,
      SplitRepository splitRepository, DispatcherProvider dispatcherProvider,
      IntercomInterface intercomInterface, SprigManager sprigWrapper,
      TestSettingsRepository testSettings, FCMManager fcmManager,
      UserAttributeService permissionsRepository, UserPermissionManager userPermissionManager,
      AlRepository alRepository, MessagingAuthObserver leadsMessagingAuthObserver) {
    // Adding or removing a view model dependency requires editing the field list, constructor,
    // create, get and this call together, keeping one order throughout.
    return new RoutingViewModel(deepLinkRouter, shortUrlManager, trackingUrlManager, appPropertyManager, spInfoManager, spInfoRepository, crashlytics, onboardingManager, rootDetector, analyticsInterface, splitManager, splitRepository, dispatcherProvider, intercomInterface, sprigWrapper, testSettings, fcmManager, permissionsRepository, userPermissionManager, alRepository, leadsMessagingAuthObserver);
  }
}
