/*
 * Builds the application's dependency graph as a set of nested component classes. SingletonCImpl
 * holds one Provider field per application-wide dependency, and its SwitchingProvider builds each
 * object from an integer id, pulling every constructor argument from those same fields, so objects
 * are built only when something asks for them. ActivityRetainedCImpl keeps a reference to the
 * singleton component, memoizes the retained lifecycle, and passes both components to each
 * activity builder it creates. ViewModelComponentImpl holds one provider per screen view model,
 * and ServiceComponentImpl keeps the singleton reference. Every provider field must be assigned
 * before any SwitchingProvider reads it, because the cases read the fields directly.
 */
package com.norrino.pros;
import android.app.Service;
import android.location.Geocoder;
import com.belnomex.angipropreferences.permissions.UserAttributeService;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.appupdate.AppUpdateViewModel;
import com.norrino.pros.banners.BannerViewModel;
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberViewModel;
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo;
import com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionViewModel;
import com.norrino.pros.database.LeadDatabaseHelper;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.deeplink.DeepLinkRouter;
import com.norrino.pros.deeplink.shorturl.ShortUrlManager;
import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.di.hiltmigration.LocalDatabaseFactory;
import com.norrino.pros.di.hiltmigration.QuickMessageUseCaseFactory;
import com.norrino.pros.di.hiltmigration.MessageCountFactory;
import com.norrino.pros.di.network.InsightsNetworkFactory;
import com.norrino.pros.insights.InsightDisplayRule;
import com.norrino.pros.insights.network.ResponseTimeRepository;
import com.norrino.pros.insights.network.ResponseTimeService;
import com.norrino.pros.instantconnect.InstantConnectManager;
import com.norrino.pros.instantconnect.webservice.InstantConnectService;
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase;
import com.norrino.pros.leaddetails.close.CloseLeadViewModel;
import com.norrino.pros.leaddetails.outreach.data.CustomOutReachMessageTemplateCache;
import com.norrino.pros.leaddetails.outreach.data.DefaultOutReachMessageTemplateDataSource;
import com.norrino.pros.leaddetails.outreach.data.OutReachMessageTemplateRepository;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.leadsfeedbacknudge.LeadsFeedbackNudgeUseCase;
import com.norrino.pros.leadsmanager.LeadsBackgroundOperationImpl;
import com.norrino.pros.leadsmanager.LeadsFetchLogic;
import com.norrino.pros.leadsmanager.LeadsManager;
import com.norrino.pros.messaging.quickmessage.data.CustomQuickMessageTemplateCache;
import com.norrino.pros.messaging.quickmessage.data.DefaultQuickMessageTemplateDataSource;
import com.norrino.pros.messaging.quickmessage.data.QuickMessageTemplateRepository;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository;
import com.norrino.pros.migration.NativeUserMigrationUseCase;
import com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationViewModel;
import com.norrino.pros.migration.chooseemail.ChooseEmailMigrationViewModel;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository;
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentViewModel;
import com.norrino.pros.settings.about.AboutViewModel;
import com.norrino.pros.settings.accountinformation.AccountInformationViewModel;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsViewModel;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodsViewModel;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementViewModel;
import com.norrino.pros.settings.team.addmember.AddTeamMemberViewModel;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModel;
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModel;
import com.norrino.pros.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.RootDetector;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.pros.utilities.LeadCaller;
import com.norrino.pros.utilities.UrlValidator;
import com.norrino.pros.utilities.StaticMapProvider;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.pros.utility.business.BusinessSwitcher;
import com.norrino.pros.webservice.bff.UnreadCountApi;
import com.norrino.sharedcomponents.IMessagesCount;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersApi;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitRepository;
import dagger.hilt.android.ActivityRetainedLifecycle;
import com.norrino.pros.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; the nested static classes are the components, and they share data
 * only through the SingletonCImpl instance each one is given.
 */
@Instrumented
@dagger.internal.DaggerGenerated
public final class ViewModelComponents {

    @Instrumented
    public static final class SingletonCImpl extends AppHiltComponents.ApplicationComponent {
        /**
         * Lets code in this class reach the component through a field named like the one nested
         * providers use.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Read only by case 202 to build GeoLocatorHelper.
         */
        Provider<Geocoder> provideGeocoderProvider;

        Provider<SpInfoManager> spInfoManagerProvider;

        Provider<SpInfoRepository> spInfoRepositoryProvider;

        Provider<SpLeadDAO> spLeadDAOProvider;

        Provider<InstantConnectService> provideInstantConnectWebServiceProvider;

        /**
         * Shared by both template repositories (cases 222 and 232) so their background work runs
         * in the same scope.
         */
        Provider<CoroutineScope> provideCoroutineScopeProvider;

        Provider<LeadDetailsManager> leadDetailsManagerProvider;

        Provider<DateFormatter> dateUtilityProvider;

        Provider<LeadDatabaseHelper> provideOldDbProvider;

        Provider<PreferenceStore> provideDataStoreProvider;

        /**
         * The most widely shared dependency here; outreach and quick message caches, data sources
         * and repositories, connected numbers, unread messages and quick message use cases all
         * take it.
         */
        Provider<DispatcherProvider> provideDispatcherProvider;

        Provider<UserAttributeService> providePermissionsRepositoryProvider;

        Provider<CustomOutReachMessageTemplateCache> customOutReachMessageTemplateCacheProvider;

        Provider<DefaultOutReachMessageTemplateDataSource> defaultOutReachMessageTemplateDataSourceProvider;

        Provider<CustomQuickMessageTemplateCache> customQuickMessageTemplateCacheProvider;

        Provider<DefaultQuickMessageTemplateDataSource> defaultQuickMessageTemplateDataSourceProvider;

        Provider<AlRepository> alRepositoryProvider;

        Provider<SprigManager> sprigWrapperProvider;

        Provider<MessagingAuthObserver> messagingAuthObserverProvider;

        Provider<LeadsFetchLogic> leadsFetchLogicProvider;

        /**
         * Part of a cycle: LeadsFetchLogic (case 214) needs LeadsManager, while LeadsManager (case
         * 212) needs the background operation that needs LeadsFetchLogic.
         */
        Provider<LeadsManager> leadsManagerProvider;

        Provider<LeadsBackgroundOperationImpl> leadsBackgroundOperationThreadPoolImplProvider;

        Provider<SplitRepository> splitRepositoryProvider;

        Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

        Provider<ZipPromptRepository> zipPromptRepositoryProvider;

        Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider;

        Provider<ConversationsRepository> provideConversationsRepositoryProvider;

        Provider<ConversationsDao> provideConversationsDaoProvider;

        Provider<UnreadCountApi> provideBffWebServiceProvider;

        Provider<AnalyticsInterface> provideAnalyticsProvider;

        Provider<IMessagesCount> provideIMessagesCountProvider;

        Provider<BusinessSwitcher> businessSwitcherProvider;

        Provider<AutomatedMessageRepository> provideAutomatedMessageRepoProvider;

        Provider<SplitManager> provideSplitManagerProvider;

        Provider<UserPermissionManager> userPermissionManagerProvider;

        Provider<com.norrino.pros.deeplink.shorturl.ShortUrlService> provideShortUrlWebServiceProvider;

        /**
         * One of two Retrofit fields; this legacy one feeds the instant connect, short URL and
         * tracking URL services (cases 201, 238, 240), while provideRetrofitInsightsProvider feeds
         * the insights service (case 228).
         */
        Provider<Retrofit> provideLegacyRetrofitInstanceProvider;

        Provider<com.norrino.pros.deeplink.tracking.TrackingUrlService> provideTrackingUrlWebserviceProvider;

        Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider;

        Provider<ConnectedNumbersApi> provideConnectedNumbersWebServiceProvider;

        Provider<ResourceProvider> resourceProvider;

        Provider<Json> provideJsonProvider;

        /**
         * Used only to build the insights Retrofit in case 229; the BFF service in case 211 uses
         * provideLegacyHttpClientProvider instead, so the two clients must not be swapped.
         */
        Provider<OkHttpClient> provideOkHttpClientProvider;

        Provider<EnvironmentManager> environmentManagerProvider;

        Provider<ResponseTimeService> provideResponseTimeWebserviceProvider;

        Provider<Retrofit> provideRetrofitInsightsProvider;

        Provider<OkHttpClient> provideLegacyHttpClientProvider;

        @Instrumented
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            /**
             * Fixed at construction; never changes, so a given provider always builds the same
             * kind of object.
             */
            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Covers ids 200 through 242; each case calls get on other fields at the moment it
             * runs, so building one object can build its whole chain of dependencies first. For
             * example, id 223 reads the data store and dispatcher fields and returns a new
             * CustomOutReachMessageTemplateCache from them.
             */
            public final T create() {
                switch (id) {
                    case 200:
                        // Arguments are evaluated left to right, so the SP info manager and
                        // repository, the connected SP lead DAO, the web service and Json are
                        // built in that order if not yet built.
                        return (T) new InstantConnectManager(singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.spLeadDAOProvider.get(),
                                singletonCImpl.provideInstantConnectWebServiceProvider.get(),
                                singletonCImpl.provideJsonProvider.get());
                    case 201:
                        // Built from the same legacy Retrofit as the short URL and tracking URL
                        // services, so changes to that Retrofit affect all three.
                        return (T) com.norrino.pros.di.network.InstantConnectServiceFactory.provide(
                                SingletonCImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    case 202:
                        return (T) new GeoLocatorHelper(singletonCImpl.provideGeocoderProvider.get());
                    case 203:
                        // Six arguments, from the connected numbers web service through to the
                        // dispatcher; split repository access here lets the repo read feature
                        // flags.
                        return (T) new LeadsConnectedNumbersRepo(singletonCImpl.provideConnectedNumbersWebServiceProvider.get(),
                                singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get(),
                                singletonCImpl.alRepositoryProvider.get(), singletonCImpl.splitRepositoryProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 204:
                        // Needs only the split repository and the data store, unlike most use
                        // cases here, which also take a dispatcher.
                        return (T) new AutoDismissNotificationUseCase(singletonCImpl.splitRepositoryProvider.get(),
                                singletonCImpl.provideDataStoreProvider.get());
                    case 205:
                        return (T) new com.norrino.pros.contactsmanager.ContactsManager(
                                dagger.hilt.android.internal.modules.e.c(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                singletonCImpl.leadDetailsManagerProvider.get());
                    case 206:
                        return (T) new com.norrino.pros.calendar.CalendarHelper(singletonCImpl.leadDetailsManagerProvider.get());
                    case 207:
                        return (T) new LeadCaller(singletonCImpl.leadDetailsManagerProvider.get(),
                                singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get(),
                                singletonCImpl.provideAnalyticsProvider.get());
                    case 208:
                        // Depends on IMessagesCount through provideIMessagesCountProvider, so
                        // asking for this use case first builds the message count object if it is
                        // not yet built.
                        return (T) QuickMessageUseCaseFactory.provide(SingletonCImpl.getHiltMigrationModule(singletonCImpl),
                                singletonCImpl.provideIMessagesCountProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 209:
                        // Builds the message count from the unread messages repository, so the
                        // chain runs 208 to IMessagesCount to UnreadMessagesRepository.
                        return (T) MessageCountFactory.provide(SingletonCImpl.getHiltMigrationModule(singletonCImpl),
                                singletonCImpl.unreadMessagesRepositoryProvider.get());
                    case 210:
                        // Combines the local conversations DAO, the conversations repository and
                        // the BFF web service, with SP info, analytics and a dispatcher.
                        return (T) new UnreadMessagesRepository(singletonCImpl.provideConversationsDaoProvider.get(),
                                singletonCImpl.provideConversationsRepositoryProvider.get(),
                                singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.provideBffWebServiceProvider.get(),
                                singletonCImpl.provideAnalyticsProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 211:
                        // Gets the legacy HTTP client plus environment manager and Json, unlike
                        // the insights Retrofit, which takes the other OkHttpClient.
                        return (T) com.norrino.pros.di.network.BffWebServiceFactory.provide(
                                SingletonCImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.environmentManagerProvider.get(),
                                singletonCImpl.provideJsonProvider.get(),
                                singletonCImpl.provideLegacyHttpClientProvider.get());
                    case 212:
                        // Passes leadsBackgroundOperationThreadPoolImplProvider itself, not its
                        // value; calling get here would build LeadsBackgroundOperationImpl, then
                        // LeadsFetchLogic, which calls leadsManagerProvider.get and loops back
                        // into this construction.
                        return (T) new LeadsManager(
                                dagger.hilt.android.internal.modules.e.c(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                singletonCImpl.leadFlowManagementRefactoredManager(),
                                singletonCImpl.leadsBackgroundOperationThreadPoolImplProvider);
                    case 213:
                        // Building this calls leadsFetchLogicProvider.get, so it must not run
                        // while LeadsManager is still being built by case 212.
                        return (T) new LeadsBackgroundOperationImpl(singletonCImpl.leadsFetchLogicProvider.get());
                    case 214:
                        // Takes the same leadFlowManagementRefactoredManager call as case 212,
                        // plus the already-built LeadsManager.
                        return (T) new LeadsFetchLogic(singletonCImpl.leadsManagerProvider.get(),
                                singletonCImpl.leadFlowManagementRefactoredManager(), singletonCImpl.spInfoManagerProvider.get());
                    case 215:
                        return (T) new com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagerFactory(
                                singletonCImpl.leadDetailsManagerProvider.get(),
                                singletonCImpl.provideAnalyticsProvider.get());
                    case 216:
                        return (T) new RootDetector(
                                dagger.hilt.android.internal.modules.e.c(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 217:
                        return (T) new LeadsFeedbackNudgeUseCase(singletonCImpl.provideDataStoreProvider.get());
                    case 218:
                        // Pairs split flags with app resources.
                        return (T) new com.norrino.pros.utilities.SplitResourceHelper(singletonCImpl.splitRepositoryProvider.get(),
                                singletonCImpl.resourceProvider.get());
                    case 219:
                        // Wraps the old database helper from provideOldDbProvider, so the helper
                        // is built first.
                        return (T) new com.norrino.pros.database.LeadDatabaseRepository(singletonCImpl.provideOldDbProvider.get());
                    case 220:
                        // Gets the hilt migration module and the application context; no other
                        // provider field is read.
                        return (T) LocalDatabaseFactory.provide(SingletonCImpl.getHiltMigrationModule(singletonCImpl),
                                dagger.hilt.android.internal.modules.e.c(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 221:
                        // Asking for this builds TasksAndGeosManager if needed, and
                        // BusinessSwitcher (case 236) takes this repository as its first argument.
                        return (T) new ZipPromptRepository(singletonCImpl.provideDataStoreProvider.get(),
                                singletonCImpl.tasksAndGeosManagerProvider.get(),
                                singletonCImpl.provideAnalyticsProvider.get());
                    case 222:
                        // Combines a custom template cache with a default data source, both built
                        // by cases 223 and 224 if those fields point at them, plus the shared
                        // dispatcher and coroutine scope.
                        return (T) new OutReachMessageTemplateRepository(singletonCImpl.customOutReachMessageTemplateCacheProvider.get(),
                                singletonCImpl.defaultOutReachMessageTemplateDataSourceProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get(),
                                singletonCImpl.provideCoroutineScopeProvider.get());
                    case 223:
                        // Backed by the data store, so custom outreach templates are kept in
                        // preferences.
                        return (T) new CustomOutReachMessageTemplateCache(singletonCImpl.provideDataStoreProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 224:
                        // Default templates come from the resource provider, not from the data
                        // store.
                        return (T) new DefaultOutReachMessageTemplateDataSource(singletonCImpl.resourceProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 225:
                        // Reads split flags, the data store, SP info, the Al repository and Json
                        // together.
                        return (T) new NativeUserMigrationUseCase(singletonCImpl.splitRepositoryProvider.get(),
                                singletonCImpl.provideDataStoreProvider.get(),
                                singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.alRepositoryProvider.get(),
                                singletonCImpl.provideJsonProvider.get());
                    case 226:
                        // Has no dependencies, so each call to get returns a new instance unless
                        // the provider is wrapped in a caching provider.
                        return (T) new com.norrino.pros.utility.business.BusinessHelper();
                    case 227:
                        // Takes its service from provideResponseTimeWebserviceProvider plus SP
                        // info and the date formatter.
                        return (T) new ResponseTimeRepository(singletonCImpl.provideResponseTimeWebserviceProvider.get(),
                                singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.dateUtilityProvider.get());
                    case 228:
                        // Builds the service from the insights Retrofit, so it uses the insights
                        // client and environment rather than the legacy ones.
                        return (T) InsightsNetworkFactory.provide(SingletonCImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.provideRetrofitInsightsProvider.get());
                    case 229:
                        // Combines the OkHttpClient, Json and environment manager; the environment
                        // manager is also passed to the BFF service in case 211.
                        return (T) com.norrino.pros.di.network.InsightsRetrofitFactory.provide(
                                SingletonCImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.provideOkHttpClientProvider.get(),
                                singletonCImpl.provideJsonProvider.get(),
                                singletonCImpl.environmentManagerProvider.get());
                    case 230:
                        // Reads the data store and SP info repository only.
                        return (T) new InsightDisplayRule(singletonCImpl.provideDataStoreProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get());
                    case 231:
                        // No dependencies; like case 226, a new instance each time unless the
                        // provider caches it.
                        return (T) new UrlValidator();
                    case 232:
                        // Same structure as case 222 for quick message templates: custom cache,
                        // default source, dispatcher and shared scope.
                        return (T) new QuickMessageTemplateRepository(singletonCImpl.customQuickMessageTemplateCacheProvider.get(),
                                singletonCImpl.defaultQuickMessageTemplateDataSourceProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get(),
                                singletonCImpl.provideCoroutineScopeProvider.get());
                    case 233:
                        return (T) new CustomQuickMessageTemplateCache(singletonCImpl.provideDataStoreProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 234:
                        return (T) new DefaultQuickMessageTemplateDataSource(singletonCImpl.resourceProvider.get(),
                                singletonCImpl.provideDispatcherProvider.get());
                    case 235:
                        // Needs six dependencies, including BusinessSwitcher, so routing a deep
                        // link may first build the whole BusinessSwitcher chain.
                        return (T) new DeepLinkRouter(singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get(),
                                singletonCImpl.businessSwitcherProvider.get(),
                                singletonCImpl.splitRepositoryProvider.get(),
                                singletonCImpl.userPermissionManagerProvider.get(),
                                singletonCImpl.oppLeadDisplayManagerProvider.get());
                    case 236:
                        // Calls get on twelve fields in argument order, so the first request for
                        // BusinessSwitcher builds every one of those dependencies that is not
                        // built yet, including ZipPromptRepository and through it
                        // TasksAndGeosManager.
                        return (T) new BusinessSwitcher(singletonCImpl.zipPromptRepositoryProvider.get(),
                                singletonCImpl.spInfoManagerProvider.get(),
                                singletonCImpl.spInfoRepositoryProvider.get(),
                                singletonCImpl.alRepositoryProvider.get(),
                                singletonCImpl.leadDetailsManagerProvider.get(),
                                singletonCImpl.provideSplitManagerProvider.get(),
                                singletonCImpl.splitRepositoryProvider.get(),
                                singletonCImpl.provideAutomatedMessageRepoProvider.get(),
                                singletonCImpl.provideDataStoreProvider.get(),
                                singletonCImpl.sprigWrapperProvider.get(),
                                singletonCImpl.messagingAuthObserverProvider.get(),
                                singletonCImpl.providePermissionsRepositoryProvider.get());
                    case 237:
                        // Wraps the short URL service that case 238 builds from the legacy
                        // Retrofit.
                        return (T) new ShortUrlManager(singletonCImpl.provideShortUrlWebServiceProvider.get());
                    case 238:
                        return (T) com.norrino.pros.di.network.ShortUrlServiceFactory.provide(
                                SingletonCImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    case 239:
                        // Wraps the tracking URL service that case 240 builds from the legacy
                        // Retrofit.
                        return (T) new TrackingUrlManager(singletonCImpl.provideTrackingUrlWebserviceProvider.get());
                    case 240:
                        return (T) com.norrino.pros.di.network.TrackingUrlServiceFactory.provide(
                                SingletonCImpl.getNetworkModule(singletonCImpl),
                                singletonCImpl.provideLegacyRetrofitInstanceProvider.get());
                    case 241:
                        // Takes staticMapBuilder() from the component, a method call rather than a
                        // provider field, so it runs each time this case runs.
                        return (T) new StaticMapProvider(singletonCImpl.staticMapBuilder());
                    case 242:
                        // Takes only the hilt migration module, with no other provider field
                        // involved.
                        return (T) com.norrino.pros.di.hiltmigration.ModuleInstanceFactory.provide(
                                SingletonCImpl.getHiltMigrationModule(singletonCImpl));
                    default:
                        // Reached for ids 243 through 299, whose group is routed here but matches
                        // no case.
                        throw new AssertionError(id);
                }
            }

            // Ids are grouped by hundreds, each group built by its own factory method.
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Integer division picks the builder method: id 223 gives 2 and goes to create, id
                // 57 gives 0 and goes to create2, and id 305 gives 3 and throws. Negative ids in
                // the range -1 to -99 also give 0 and go to create2.
                switch (id / 100) {
                    case 0:  return create2();
                    case 1:  return createInstance();
                    case 2:  return create();
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    @Instrumented
    public static final class ViewModelComponentImpl extends AppHiltComponents.ViewModelComponentBase {
        Provider<AboutViewModel> aboutViewModelProvider;

        Provider<AccountInformationViewModel> accountInformationViewModelProvider;

        Provider<AddBusinessAddressViewModel> addBusinessAddressViewModelProvider;

        Provider<AddBusinessCategoriesViewModel> addBusinessCategoriesViewModelProvider;

        Provider<AddBusinessNameViewModel> addBusinessNameViewModelProvider;

        Provider<AddEditReviewCommentViewModel> addEditReviewCommentViewModelProvider;

        Provider<AddTeamMemberViewModel> addTeamMemberViewModelProvider;

        Provider<AdjacentTaskSelectionViewModel> adjacentTaskSelectionViewModelProvider;

        Provider<AllLocationsViewModel> allLocationsViewModelProvider;

        Provider<AllServicesViewModel> allServicesViewModelProvider;

        Provider<AppUpdateViewModel> appUpdateViewModelProvider;

        Provider<BannerViewModel> bannerViewModelProvider;

        Provider<BillingAndPaymentsViewModel> billingAndPaymentsViewModelProvider;

        Provider<BillingPeriodsViewModel> billingPeriodsViewModelProvider;

        Provider<BillingStatementViewModel> billingStatementViewModelProvider;

        Provider<CheckInboxForLinkMigrationViewModel> checkInboxForLinkMigrationViewModelProvider;

        Provider<ChooseEmailMigrationViewModel> chooseEmailMigrationViewModelProvider;

        Provider<CloseLeadViewModel> closeLeadViewModelProvider;

        Provider<ConfirmContactInfoAddNumberViewModel> confirmContactInfoAddNumberViewModelProvider;
    }

    @Instrumented
    public static final class ActivityRetainedCImpl extends AppHiltComponents.ActivityRetainedComponentBase {
        /**
         * Self-reference passed to nested providers and builders so they can reach this component.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Shared with and not owned by this component; the same singleton is passed on to every
         * activity builder.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Assigned in initialize, which the constructor always calls, so it is set before any
         * public method can run.
         */
        Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        /**
         * Calls initialize before returning, so getActivityRetainedLifecycle never sees a null
         * provider.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolderParam);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck memoizes the value, so the lifecycle is created on the first get and
            // that same instance is returned for the life of this component.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call, each holding the same two component references.
            return new ViewModelComponents.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Returns the one memoized lifecycle; repeated calls do not create new ones.
            return provideActivityRetainedLifecycleProvider.get();
        }

        @Instrumented
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 calls the lifecycle module's static factory; any other id throws
                // AssertionError with that id.
                switch (id) {
                    case 0:  // dagger.hilt.android.ActivityRetainedLifecycle
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    @Instrumented
    public static final class ServiceComponentImpl extends AppHiltComponents.ServiceComponentBase {
        private final ServiceComponentImpl serviceCImpl = this;

        private final SingletonCImpl singletonCImpl;

        public ServiceComponentImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            // Stores the singleton reference so service-level code can reach application-wide
            // providers.
            this.singletonCImpl = singletonCImpl;
        }
    }

}
