/*
 * Fills the sixteen dependency fields of a UnifiedApp instance from Dagger providers. The static
 * create factory stores one Provider per field, and injectMembers asks each provider for a value
 * and passes it to a matching public static setter, which assigns it directly to the named field
 * of the instance. The providers are fixed at construction and shared by every injectMembers call,
 * but each call queries them again. Because the setters are public and static, callers can also
 * set a single field with a value they already hold, without going through a provider.
 */
package com.norrino.pros;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evdenor.manager.EvdeNorManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.service.AdsSharedService;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.sync.PeriodicSyncManager;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.pros.webservice.appversion.AppVersionApi;
import com.norrino.sharedcomponents.HttpClientConfig2;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Implements Dagger's MembersInjector for UnifiedApp; its only state is the final providers, so
 * one instance can serve repeated injections.
 */
@Instrumented
@dagger.internal.e
@dagger.internal.v
public final class UnifiedAppMembersInjector implements MembersInjector<UnifiedApp> {
  /**
   * Providers are declared in the same order as the constructor receives them and as injectMembers
   * queries them; each is final and assigned once.
   */
  private final Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<PeriodicSyncManager> periodicSyncManagerProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<EvdeNorManager> evdeNorManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Supplies an HttpClientConfig2 for the field named unifiedOkhttp3Framework; the provider,
   * setter and signature string all use that field name rather than the type's name.
   */
  private final Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider;

  private final Provider<ClientIdentification2Interceptor> clientIdentification2InterceptorProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Supplies a SprigManager for the field named sprigWrapper.
   */
  private final Provider<SprigManager> sprigWrapperProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Supplies an AppVersionApi for the field named appVersionWebService.
   */
  private final Provider<AppVersionApi> appVersionWebServiceProvider;

  private final Provider<AdsSharedService> adsSharedServiceProvider;

  /**
   * Private, so instances come only from create. Each Provider parameter has a distinct type
   * argument, so passing two of them in swapped positions fails to compile instead of wiring the
   * wrong object into a field.
   */
  private UnifiedAppMembersInjector(
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PeriodicSyncManager> periodicSyncManagerProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<EvdeNorManager> evdeNorManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider,
      Provider<ClientIdentification2Interceptor> clientIdentification2InterceptorProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<SprigManager> sprigWrapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AppVersionApi> appVersionWebServiceProvider,
      Provider<AdsSharedService> adsSharedServiceProvider) {
    // Only stores references; no provider is queried here, so nothing is obtained until
    // injectMembers runs.
    this.leadsMessagingAuthObserverProvider = leadsMessagingAuthObserverProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.periodicSyncManagerProvider = periodicSyncManagerProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.evdeNorManagerProvider = evdeNorManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.unifiedOkhttp3FrameworkProvider = unifiedOkhttp3FrameworkProvider;
    this.clientIdentification2InterceptorProvider = clientIdentification2InterceptorProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.sprigWrapperProvider = sprigWrapperProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.appVersionWebServiceProvider = appVersionWebServiceProvider;
    this.adsSharedServiceProvider = adsSharedServiceProvider;
  }

  /**
   * Queries each provider once per call and assigns the result, from leadsMessagingAuthObserver
   * down to adsSharedService. If a provider's get throws, every field after it stays unassigned.
   * With a null instance, leadsMessagingAuthObserverProvider.get() still runs first, then
   * injectLeadsMessagingAuthObserver throws a NullPointerException before any other provider is
   * queried.
   */
  @Override
  public void injectMembers(UnifiedApp instance) {
    // Each value is obtained right before its setter runs, so a provider's side effects happen
    // after the earlier fields are already assigned, not all up front.
    injectLeadsMessagingAuthObserver(instance, leadsMessagingAuthObserverProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
    injectSpInfoManager(instance, spInfoManagerProvider.get());
    injectSpInfoRepository(instance, spInfoRepositoryProvider.get());
    injectPeriodicSyncManager(instance, periodicSyncManagerProvider.get());
    injectLeadDetailsManager(instance, leadDetailsManagerProvider.get());
    injectEvdeNorManager(instance, evdeNorManagerProvider.get());
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
    injectUnifiedOkhttp3Framework(instance, unifiedOkhttp3FrameworkProvider.get());
    injectClientIdentification2Interceptor(instance, clientIdentification2InterceptorProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
    injectSprigWrapper(instance, sprigWrapperProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectAppVersionWebService(instance, appVersionWebServiceProvider.get());
    injectAdsSharedService(instance, adsSharedServiceProvider.get());
  }

  /**
   * Public way to build the injector; it only forwards the sixteen providers to the private
   * constructor in the same order and calls none of them.
   */
  public static MembersInjector<UnifiedApp> create(
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PeriodicSyncManager> periodicSyncManagerProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<EvdeNorManager> evdeNorManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider,
      Provider<ClientIdentification2Interceptor> clientIdentification2InterceptorProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<SprigManager> sprigWrapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AppVersionApi> appVersionWebServiceProvider,
      Provider<AdsSharedService> adsSharedServiceProvider) {
    return new UnifiedAppMembersInjector(leadsMessagingAuthObserverProvider, sessionManagerProvider, appPropertyManagerProvider, spInfoManagerProvider, spInfoRepositoryProvider, periodicSyncManagerProvider, leadDetailsManagerProvider, evdeNorManagerProvider, analyticsInterfaceProvider, unifiedOkhttp3FrameworkProvider, clientIdentification2InterceptorProvider, crashlyticsProvider, sprigWrapperProvider, environmentManagerProvider, appVersionWebServiceProvider, adsSharedServiceProvider);
  }

  /**
   * Writes the value straight into UnifiedApp.leadsMessagingAuthObserver, so that field must stay
   * visible to this package. The annotation string records the fully qualified target field and
   * must change together with the field's name. There is no null check, so a null value is stored
   * as is.
   */
  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.leadsMessagingAuthObserver")
  public static void injectLeadsMessagingAuthObserver(UnifiedApp instance,
      MessagingAuthObserver leadsMessagingAuthObserver) {
    instance.leadsMessagingAuthObserver = leadsMessagingAuthObserver;
  }

  /**
   * Like every setter here, it replaces whatever the field held before, so calling it after
   * injectMembers overrides the injected value.
   */
  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.sessionManager")
  public static void injectSessionManager(UnifiedApp instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.appPropertyManager")
  public static void injectAppPropertyManager(UnifiedApp instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.spInfoManager")
  public static void injectSpInfoManager(UnifiedApp instance, SpInfoManager spInfoManager) {
    instance.spInfoManager = spInfoManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.spInfoRepository")
  public static void injectSpInfoRepository(UnifiedApp instance, SpInfoRepository spInfoRepository) {
    instance.spInfoRepository = spInfoRepository;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.periodicSyncManager")
  public static void injectPeriodicSyncManager(UnifiedApp instance,
      PeriodicSyncManager periodicSyncManager) {
    instance.periodicSyncManager = periodicSyncManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.leadDetailsManager")
  public static void injectLeadDetailsManager(UnifiedApp instance,
      LeadDetailsManager leadDetailsManager) {
    instance.leadDetailsManager = leadDetailsManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.evdeNorManager")
  public static void injectEvdeNorManager(UnifiedApp instance, EvdeNorManager evdeNorManager) {
    instance.evdeNorManager = evdeNorManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.analyticsInterface")
  public static void injectAnalyticsInterface(UnifiedApp instance,
      AnalyticsInterface analyticsInterface) {
    instance.analyticsInterface = analyticsInterface;
  }

  /**
   * Renaming the unifiedOkhttp3Framework field means changing this assignment and the signature
   * string together.
   */
  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.unifiedOkhttp3Framework")
  public static void injectUnifiedOkhttp3Framework(UnifiedApp instance,
      HttpClientConfig2 unifiedOkhttp3Framework) {
    instance.unifiedOkhttp3Framework = unifiedOkhttp3Framework;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.clientIdentification2Interceptor")
  public static void injectClientIdentification2Interceptor(UnifiedApp instance,
      ClientIdentification2Interceptor clientIdentification2Interceptor) {
    instance.clientIdentification2Interceptor = clientIdentification2Interceptor;
  }

  /**
   * Stores whatever FirebaseCrashlytics the provider returned; this class calls no Crashlytics
   * method itself.
   */
  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.crashlytics")
  public static void injectCrashlytics(UnifiedApp instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.sprigWrapper")
  public static void injectSprigWrapper(UnifiedApp instance, SprigManager sprigWrapper) {
    instance.sprigWrapper = sprigWrapper;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.environmentManager")
  public static void injectEnvironmentManager(UnifiedApp instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.appVersionWebService")
  public static void injectAppVersionWebService(UnifiedApp instance,
      AppVersionApi appVersionWebService) {
    instance.appVersionWebService = appVersionWebService;
  }

  /**
   * Last setter run by injectMembers, so adsSharedService is assigned only after all fifteen other
   * fields have been set without an exception.
   */
  @InjectedFieldSignature("com.norrino.pros.UnifiedApp.adsSharedService")
  public static void injectAdsSharedService(UnifiedApp instance, AdsSharedService adsSharedService) {
    instance.adsSharedService = adsSharedService;
  }
}
