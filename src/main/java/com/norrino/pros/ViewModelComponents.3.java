/*
 * Wires the application-wide dependency graph: SingletonCImpl holds one Dagger Provider per
 * binding, and three initialize methods fill those fields. Most fields get a SwitchingProvider
 * built from this component and an integer id, wrapped by DoubleCheck so the object is created
 * lazily on the first get() and the same instance is returned afterwards. A few fields start as
 * DelegateFactory placeholders, which let the graph refer to a binding before its real provider
 * exists; setDelegate later points them at that provider. initializeMessagingProviders must run
 * before initializeNetworkProviders, because the latter fills the Retrofit placeholder that the
 * former creates.
 */
package com.norrino.pros;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belnomex.datastore.AlEnvironment;
import com.belnomex.datastore.Authentication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.database.LeadDatabaseHelper;
import com.norrino.pros.database.LeadMetadataDao;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.deeplink.DeepLinkRouter;
import com.norrino.pros.deeplink.shorturl.ShortUrlManager;
import com.norrino.pros.deeplink.shorturl.ShortUrlService;
import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.deeplink.tracking.TrackingUrlService;
import com.norrino.pros.di.hiltmigration.AppModule;
import com.norrino.pros.di.hiltmigration.EnvironmentModule;
import com.norrino.pros.di.hiltmigration.EnvironmentsDataStoreModule;
import com.norrino.pros.di.hiltmigration.LeadsDataStoreModule;
import com.norrino.pros.di.hiltmigration.SharedServiceModule;
import com.norrino.pros.di.hiltmigration.SplitApiKeyModule;
import com.norrino.pros.di.hiltmigration.AuthModule;
import com.norrino.pros.di.hiltmigration.SplitModule;
import com.norrino.pros.di.network.NetworkModule;
import com.norrino.pros.di.utility.DataStoreModule;
import com.norrino.pros.di.utility.SecurityModule;
import com.norrino.pros.insights.InsightDisplayRule;
import com.norrino.pros.insights.network.ResponseTimeRepository;
import com.norrino.pros.insights.network.ResponseTimeService;
import com.norrino.pros.leaddetails.outreach.data.CustomOutReachMessageTemplateCache;
import com.norrino.pros.leaddetails.outreach.data.DefaultOutReachMessageTemplateDataSource;
import com.norrino.pros.leaddetails.outreach.data.OutReachMessageTemplateRepository;
import com.norrino.pros.messaging.automatedmessages.AutomatedMessagesModule;
import com.norrino.pros.messaging.quickmessage.data.CustomQuickMessageTemplateCache;
import com.norrino.pros.messaging.quickmessage.data.DefaultQuickMessageTemplateDataSource;
import com.norrino.pros.messaging.quickmessage.data.QuickMessageTemplateRepository;
import com.norrino.pros.migration.NativeUserMigrationUseCase;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.network.AlTokenManager;
import com.norrino.pros.network.AuthService;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.network.inteceptors.AlAuthInterceptor;
import com.norrino.pros.network.inteceptors.AlInterceptor;
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository;
import com.norrino.pros.permissions.LeadsClientConfiguration;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.settings.repository.Environments;
import com.norrino.pros.spinfomanager.ProTypeManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.spinfomanager.SubscriptionPackageApi;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.userpermissions.UserPermissionService;
import com.norrino.pros.userpermissions.delegation.ProAccountAccessManager;
import com.norrino.pros.utilities.UrlValidator;
import com.norrino.pros.utilities.StaticMapProvider;
import com.norrino.pros.utilities.EnvironmentConfig;
import com.norrino.pros.utilities.OpportunityLeadHelper;
import com.norrino.pros.utilities.TestSettingsRepository;
import com.norrino.pros.utilities.di.BoldTextFormatter;
import com.norrino.pros.utility.AppDispatchers;
import com.norrino.pros.utility.TimeUtility;
import com.norrino.pros.utility.business.BusinessState;
import com.norrino.pros.utility.business.BusinessSwitcher;
import com.norrino.pros.utility.datastore.AlDataStoreUtil;
import com.norrino.pros.webservice.HeaderInterceptor;
import com.norrino.sharedcomponents.HttpClientConfig2;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated Hilt dependency graph of the application.
 */
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

  /**
   * Application-scoped component whose package-private Provider fields hold the singleton
   * bindings; each field is assigned by one of the initialize methods and read afterwards through
   * get(), which creates the instance on first use and then keeps returning that same one.
   */
  @Instrumented
  public static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
    /**
     * Self-reference handed to every SwitchingProvider below; it is the same object as this, and
     * the field initializer sets it before any initialize method can run.
     */
    private final SingletonCImpl singletonCImpl = this;

    Provider<AlAuthInterceptor> alAuthInterceptorProvider;

    /**
     * Created as a DelegateFactory in initializeMessagingProviders; calling get() on it before a
     * delegate has been set throws IllegalStateException.
     */
    Provider<AlAuthenticator> alAuthenticatorProvider;

    Provider<AlDataStoreUtil> alDataStoreUtilProvider;

    Provider<AlInterceptor> alInterceptorProvider;

    /**
     * Also a DelegateFactory placeholder from initializeMessagingProviders, with the same rule:
     * get() fails until setDelegate has been called on it.
     */
    Provider<AlRepository> alRepositoryProvider;

    Provider<AlTokenManager> alTokenManagerProvider;

    /**
     * Holds a BusinessState although the field is named for a selector state; it is assigned in
     * initializeInsightsAndLinkProviders.
     */
    Provider<BusinessState> businessSelectorStateProvider;

    Provider<BusinessSwitcher> businessSwitcherProvider;

    /**
     * Holds an OpportunityLeadHelper, not a type matching the field name, so trace its uses by
     * type rather than by name.
     */
    Provider<OpportunityLeadHelper> consumerNameRedactorProvider;

    /**
     * Holds AppDispatchers; it is assigned in initializeMessagingProviders next to the
     * crash-reporting and data-store providers.
     */
    Provider<AppDispatchers> coroutineProvider;

    Provider<CustomOutReachMessageTemplateCache> customOutReachMessageTemplateCacheProvider;

    Provider<CustomQuickMessageTemplateCache> customQuickMessageTemplateCacheProvider;

    Provider<DeepLinkRouter> deepLinkRouterProvider;

    Provider<DefaultOutReachMessageTemplateDataSource> defaultOutReachMessageTemplateDataSourceProvider;

    Provider<DefaultQuickMessageTemplateDataSource> defaultQuickMessageTemplateDataSourceProvider;

    Provider<EnvironmentManager> environmentManagerProvider;

    Provider<Environments> environmentsProvider;

    Provider<HeaderInterceptor> headerInterceptorProvider;

    Provider<InsightDisplayRule> insightDisplayRuleProvider;

    Provider<LeadsClientConfiguration> leadsClientConfigurationProvider;

    /**
     * Holds a StaticMapProvider despite the field name; it is assigned near the end of
     * initializeInsightsAndLinkProviders.
     */
    Provider<StaticMapProvider> mapboxHelperProvider;

    Provider<NativeUserMigrationUseCase> nativeUserMigrationUseCaseProvider;

    Provider<LeadMetadataDao> oppLeadMetadataDaoProvider;

    Provider<OutReachMessageTemplateRepository> outReachMessageTemplateRepositoryProvider;

    Provider<ProTypeManager> proTypeManagerProvider;

    Provider<DataStore<AlEnvironment>> provideAlEnvironmentDataStoreProvider;

    Provider<AuthService> provideAlWebserviceProvider;

    Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;

    /**
     * One of three Provider<DataStore<Preferences>> fields declared here, alongside
     * provideEnvironmentsPreferenceDataStoreProvider and providePreferencesDataStoreProvider; each
     * has its own DoubleCheck wrapper, so swapping them hands a consumer a different data store
     * while the compiler sees no error.
     */
    Provider<DataStore<Preferences>> provideAppPreferenceDataStoreProvider;

    Provider<DataStore<Authentication>> provideAuthenticationDataStoreProvider;

    /**
     * Holds a BoldTextFormatter although the field is named for a CharSequence; it is the last
     * assignment in initializeInsightsAndLinkProviders.
     */
    Provider<BoldTextFormatter> provideCharSequenceProvider;

    Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;

    Provider<ConversationsClientManager> provideConversationsClientManagerProvider;

    Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    Provider<CoroutineScope> provideCoroutineScopeProvider;

    Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    Provider<PreferenceStore> provideDataStoreProvider;

    Provider<EnvironmentManager.Environment> provideDefaultEnvProvider;

    Provider<DispatcherProvider> provideDispatcherProvider;

    Provider<EnvironmentConfig> provideEnvUtilsFacadeProvider;

    Provider<DataStore<Preferences>> provideEnvironmentsPreferenceDataStoreProvider;

    /**
     * A Provider<Boolean> binding; like every DoubleCheck field, the boxed value is computed once
     * and the same object is returned on later get() calls.
     */
    Provider<Boolean> provideIsDebugProvider;

    Provider<LogOutUseCase> provideLogOutUseCaseProvider;

    Provider<MessagesRepository> provideMessagesRepositoryProvider;

    Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

    Provider<LeadDatabaseHelper> provideOldDbProvider;

    Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    Provider<ProAccountAccessManager> provideProAccountAccessManagerProvider;

    Provider<SubscriptionPackageApi> provideProTypeWebserviceProvider;

    Provider<ResponseTimeService> provideResponseTimeWebserviceProvider;

    /**
     * Second Retrofit binding, kept separate from provideRetrofitProvider; it is a plain
     * DoubleCheck provider rather than a placeholder.
     */
    Provider<Retrofit> provideRetrofitInsightsProvider;

    /**
     * Starts as a DelegateFactory in initializeMessagingProviders and gets its real provider in
     * initializeNetworkProviders; resolving it between those two calls throws
     * IllegalStateException.
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<ShortUrlService> provideShortUrlWebServiceProvider;

    Provider<TrackingUrlService> provideTrackingUrlWebserviceProvider;

    Provider<UserPermissionService> provideUserPermissionWebServiceProvider;

    Provider<QuickMessageTemplateRepository> quickMessageTemplateRepositoryProvider;

    Provider<ResponseTimeRepository> responseTimeRepositoryProvider;

    Provider<ShortUrlManager> shortUrlManagerProvider;

    Provider<SpInfoRepository> spInfoRepositoryProvider;

    Provider<TrackingUrlManager> trackingUrlManagerProvider;

    Provider<UrlValidator> urlValidatorProvider;

    /**
     * DelegateFactory placeholder created and filled within initializeMessagingProviders; only
     * during that gap does get() on it throw.
     */
    Provider<UserPermissionManager> userPermissionManagerProvider;

    Provider<ZipPromptRepository> zipPromptRepositoryProvider;

    /**
     * Assigns the messaging providers, creates three placeholders and then the permission,
     * data-store and account-access providers. Nothing is built here: DoubleCheck.provider only
     * wraps the SwitchingProvider, so each object is constructed when its first get() is called.
     * All three initialize methods take the same module parameters.
     */
    public final void initializeMessagingProviders(
        ApplicationContextModule appCtxModule, LeadsDataStoreModule leadsDataStoreModule,
        EnvironmentModule environmentModule,
        EnvironmentsDataStoreModule environmentsDataStoreModule, AutomatedMessagesModule azAutomatedMessageModule,
        AppModule appModule, SplitModule splitModule, NetworkModule networkModule,
        SecurityModule securityModule, SharedServiceModule sharedServiceModule,
        SplitApiKeyModule splitApiKeyModule, AuthModule authModule, DataStoreModule dataStoreModule) {

      // ── Messaging providers ──────────────────────────────────────────────
      this.provideClientConversationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClientConversationRepository>(singletonCImpl, 3));
      // Each DoubleCheck wrapper makes the first get() create the instance under a lock and hands
      // back that cached instance on every later call, so every consumer of a field shares one
      // object.
      this.provideConversationTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationTokenRepository>(singletonCImpl, 2));
      this.provideConversationsClientManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsClientManager>(singletonCImpl, 1));
      this.provideMessagingAuthenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagingAuthenticationRepository>(singletonCImpl, 4));
      this.provideAngiMessagingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AngiMessagingDatabase>(singletonCImpl, 6));
      this.provideMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepository>(singletonCImpl, 7));
      this.provideConversationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsRepository>(singletonCImpl, 5));
      this.provideLogOutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LogOutUseCase>(singletonCImpl, 8));
      // Assigned after the other eight messaging providers, so by the time this line runs every
      // messaging field above is non-null.
      this.provideMessagingLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<MessagingLoginManager>(singletonCImpl, 0));

      // Delegate factories break dependency cycles; their targets are set once built
      this.alAuthenticatorProvider = new DelegateFactory<>();
      // Stays a placeholder until setDelegate is called on it; DelegateFactory accepts a single
      // delegate, and setting it a second time throws IllegalStateException.
      this.alRepositoryProvider = new DelegateFactory<>();
      // Its delegate is set in initializeNetworkProviders, so that method depends on this line
      // having run: without it the field is null when setDelegate is called on it.
      this.provideRetrofitProvider = new DelegateFactory<>();
      this.provideUserPermissionWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserPermissionService>(singletonCImpl, 20));
      this.coroutineProvider = DoubleCheck.provider(new SwitchingProvider<AppDispatchers>(singletonCImpl, 25));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 26));
      // Authentication data store, a different binding from the Preferences data store assigned on
      // the next line.
      this.provideAuthenticationDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Authentication>>(singletonCImpl, 24));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 27));
      // Assigned after both data-store providers above, so those fields are already set when this
      // wrapper is created.
      this.alDataStoreUtilProvider = DoubleCheck.provider(new SwitchingProvider<AlDataStoreUtil>(singletonCImpl, 23));

      this.spInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SpInfoRepository>(singletonCImpl, 22));
      this.provideProTypeWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionPackageApi>(singletonCImpl, 28));
      // Assigned after the SpInfoRepository and SubscriptionPackageApi providers, leaving all
      // three of these fields non-null from here on.
      this.proTypeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProTypeManager>(singletonCImpl, 21));
      // Placeholder created before the dispatcher and account-access providers and filled at the
      // end of this method; a get() on it during that gap throws IllegalStateException.
      this.userPermissionManagerProvider = new DelegateFactory<>();
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 30));
      this.provideProAccountAccessManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProAccountAccessManager>(singletonCImpl, 29));
      // Points the placeholder at the real DoubleCheck-wrapped provider; from here on get() on
      // userPermissionManagerProvider forwards to it, and a second setDelegate for this field
      // would throw.
      DelegateFactory.setDelegate(userPermissionManagerProvider, DoubleCheck.provider(new SwitchingProvider<UserPermissionManager>(singletonCImpl, 19)));
    }

    /**
     * Assigns the lead, template, insights, deep-link, URL and formatting providers. Every field
     * here is a plain DoubleCheck-wrapped SwitchingProvider and none of these lines reads another
     * field, so no placeholder is involved and this method's position among the three calls does
     * not change its assignments.
     */
    public final void initializeInsightsAndLinkProviders(
        ApplicationContextModule appCtxModule, LeadsDataStoreModule leadsDataStoreModule,
        EnvironmentModule environmentModule,
        EnvironmentsDataStoreModule environmentsDataStoreModule,
        AutomatedMessagesModule azAutomatedMessageModule,
        AppModule appModule, SplitModule splitModule,
        NetworkModule networkModule, SecurityModule securityModule,
        SharedServiceModule sharedServiceModule, SplitApiKeyModule splitApiKeyModule,
        AuthModule authModule, DataStoreModule dataStoreModule) {

      this.consumerNameRedactorProvider = DoubleCheck.provider(new SwitchingProvider<OpportunityLeadHelper>(singletonCImpl, 218));
      this.provideOldDbProvider = DoubleCheck.provider(new SwitchingProvider<LeadDatabaseHelper>(singletonCImpl, 220));
      // Assigned right after the LeadDatabaseHelper provider on the previous line, so both lead
      // database fields are set together.
      this.oppLeadMetadataDaoProvider = DoubleCheck.provider(new SwitchingProvider<LeadMetadataDao>(singletonCImpl, 219));
      this.zipPromptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ZipPromptRepository>(singletonCImpl, 221));
      this.customOutReachMessageTemplateCacheProvider = DoubleCheck.provider(new SwitchingProvider<CustomOutReachMessageTemplateCache>(singletonCImpl, 223));
      this.defaultOutReachMessageTemplateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DefaultOutReachMessageTemplateDataSource>(singletonCImpl, 224));
      // Set after the custom cache and default data source above, so all three outreach template
      // fields are non-null once this line runs.
      this.outReachMessageTemplateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OutReachMessageTemplateRepository>(singletonCImpl, 222));
      this.nativeUserMigrationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<NativeUserMigrationUseCase>(singletonCImpl, 225));
      this.businessSelectorStateProvider = DoubleCheck.provider(new SwitchingProvider<BusinessState>(singletonCImpl, 226));
      // Insights Retrofit, distinct from provideRetrofitProvider; mixing the two fields up would
      // give consumers a different Retrofit instance.
      this.provideRetrofitInsightsProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 229));
      this.provideResponseTimeWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<ResponseTimeService>(singletonCImpl, 228));
      // Assigned after the insights Retrofit and ResponseTimeService providers, completing the
      // three response-time fields.
      this.responseTimeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ResponseTimeRepository>(singletonCImpl, 227));
      this.insightDisplayRuleProvider = DoubleCheck.provider(new SwitchingProvider<InsightDisplayRule>(singletonCImpl, 230));
      this.urlValidatorProvider = DoubleCheck.provider(new SwitchingProvider<UrlValidator>(singletonCImpl, 231));
      this.customQuickMessageTemplateCacheProvider = DoubleCheck.provider(new SwitchingProvider<CustomQuickMessageTemplateCache>(singletonCImpl, 233));
      this.defaultQuickMessageTemplateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DefaultQuickMessageTemplateDataSource>(singletonCImpl, 234));
      // Like the outreach repository, set only after its cache and default data source are
      // assigned.
      this.quickMessageTemplateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QuickMessageTemplateRepository>(singletonCImpl, 232));
      this.businessSwitcherProvider = DoubleCheck.provider(new SwitchingProvider<BusinessSwitcher>(singletonCImpl, 236));
      // Assigned right after the BusinessSwitcher provider on the previous line.
      this.deepLinkRouterProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinkRouter>(singletonCImpl, 235));
      this.provideShortUrlWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShortUrlService>(singletonCImpl, 238));
      // Follows the ShortUrlService provider; the tracking pair below uses the same order, service
      // first and then manager.
      this.shortUrlManagerProvider = DoubleCheck.provider(new SwitchingProvider<ShortUrlManager>(singletonCImpl, 237));
      this.provideTrackingUrlWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<TrackingUrlService>(singletonCImpl, 240));
      this.trackingUrlManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrackingUrlManager>(singletonCImpl, 239));
      this.mapboxHelperProvider = DoubleCheck.provider(new SwitchingProvider<StaticMapProvider>(singletonCImpl, 241));
      this.provideCharSequenceProvider = DoubleCheck.provider(new SwitchingProvider<BoldTextFormatter>(singletonCImpl, 242));
    }

    /**
     * Assigns the token, interceptor, data-store, HTTP client, session and environment providers,
     * and fills the Retrofit placeholder created by initializeMessagingProviders. That method must
     * run first: otherwise provideRetrofitProvider is still null and setDelegate fails with a
     * NullPointerException.
     */
    public final void initializeNetworkProviders(
        ApplicationContextModule appCtxModule, LeadsDataStoreModule leadsDataStoreModule,
        EnvironmentModule environmentModule,
        EnvironmentsDataStoreModule environmentsDataStoreModule,
        AutomatedMessagesModule azAutomatedMessageModule,
        AppModule appModule, SplitModule splitModule,
        NetworkModule networkModule, SecurityModule securityModule,
        SharedServiceModule sharedServiceModule, SplitApiKeyModule splitApiKeyModule,
        AuthModule authModule, DataStoreModule dataStoreModule) {

      // ── Network and environment providers ───────────────────────────────
      this.alTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<AlTokenManager>(singletonCImpl, 31));
      // Assigned after the AlTokenManager provider on the previous line.
      this.alAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AlAuthInterceptor>(singletonCImpl, 18));
      this.provideAlEnvironmentDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<AlEnvironment>>(singletonCImpl, 33));
      this.alInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AlInterceptor>(singletonCImpl, 32));
      this.provideHeaderDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 35));
      this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HeaderInterceptor>(singletonCImpl, 34));
      // Yet another DataStore<Preferences> binding; it is assigned just before the PreferenceStore
      // provider on the next line.
      this.provideAppPreferenceDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 38));
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(singletonCImpl, 37));
      this.testSettingsProvider = DoubleCheck.provider(new SwitchingProvider<TestSettingsRepository>(singletonCImpl, 36));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<kotlinx.serialization.json.Json>(singletonCImpl, 39));
      // The OkHttpClient provider is assigned before the Retrofit delegate below, so that field is
      // already set when the Retrofit provider is installed.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 17));
      // Fills the placeholder: code that already holds provideRetrofitProvider now reaches this
      // DoubleCheck-wrapped Retrofit, which is created once on its first get().
      DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 16)));
      // Assigned only after the Retrofit placeholder has its delegate, so from this line on
      // resolving provideRetrofitProvider no longer throws.
      this.provideAlWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonCImpl, 15));
      this.timeUtilityProvider = DoubleCheck.provider(new SwitchingProvider<TimeUtility>(singletonCImpl, 40));
      this.provideUnifiedOkhttp3FrameworkProvider = DoubleCheck.provider(new SwitchingProvider<HttpClientConfig2>(singletonCImpl, 44));
      this.provideUserAgentProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 45));
      // The diamond leaves the element type to be inferred from the declared Provider type of the
      // field being assigned.
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      // A DataStore<Preferences> binding of its own; it is assigned just before the CoroutineScope
      // and Environments providers.
      this.provideEnvironmentsPreferenceDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 48));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 49));
      // Assigned after the environments data store and the CoroutineScope provider on the two
      // lines above.
      this.environmentsProvider = DoubleCheck.provider(new SwitchingProvider<Environments>(singletonCImpl, 47));
      // Provides a single EnvironmentManager.Environment value, cached by DoubleCheck after the
      // first get().
      this.provideDefaultEnvProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentManager.Environment>(singletonCImpl, 50));
      this.provideEnvUtilsFacadeProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentConfig>(singletonCImpl, 51));
      // Boolean binding assigned just before the EnvironmentManager provider, so every
      // environment-related field above is set by then.
      this.provideIsDebugProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonCImpl, 52));
      // Assigned after the Environments, default Environment, EnvironmentConfig and Boolean
      // providers, so all of those fields are non-null when this wrapper is created.
      this.environmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentManager>(singletonCImpl, 46));
      // Last assignment of this method; like the rest, no LeadsClientConfiguration is built until
      // its first get().
      this.leadsClientConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<LeadsClientConfiguration>(singletonCImpl, 42));
    }
  }
}
