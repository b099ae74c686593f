/*
 * Builds and hands out the app's managers, web services, DAOs and preference-backed settings
 * behind the ManagerFactory interface. Construction runs an init block that sets up process-wide
 * singletons in dependency order, and many of those calls read other properties of this same
 * factory. Each getter does one of three things: delegates to a Hilt singleton through an entry
 * point, returns a static singleton that init created, or builds a new object on every read
 * (RescheduleManager, ProAlertsManager and UserManager are examples). A few values are cached for
 * the factory's lifetime through lazy or a backing field. Most shared state lives in the
 * "userData" SharedPreferences, which several getters and the logout helpers read and write.
 */
package com.norrino.pros.managerfactory

import android.app.AlarmManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.database.MessagingDbOpenHelperFactory
import dagger.hilt.android.EntryPointAccessors
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.evdenor.manager.EvdeNorManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.clientidentification.ClientIdentificationRepositoryFactory
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.DefaultNetworkUtility
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.appmessage.AppMessageDao
import com.norrino.pros.appmessage.AppMessageManager
import com.norrino.pros.appmessage.AppMessageService
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.ProsAppPropertyManifest
import com.norrino.pros.appproperty.manager.AppPropManager
import com.norrino.pros.appproperty.manager.DefaultAppPropManager
import com.norrino.pros.appproperty.webservice.AppPropWebService
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.calendar.webservice.CalendarWebservice
import com.norrino.pros.clientidentification.ProClientIdentificationConfiguration
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoHelper
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoPersistenceHelper
import com.norrino.pros.connectivity.Connectivity
import com.norrino.pros.contactsmanager.ContactsManager
import com.norrino.pros.database.ActivityDAO
import com.norrino.pros.database.AppointmentDaoHelper
import com.norrino.pros.database.BulkSyncSpLeadDAO
import com.norrino.pros.database.ContextOppLeadMetadataDao
import com.norrino.pros.database.DBOpenHelper
import com.norrino.pros.database.LeadDatabaseHelper
import com.norrino.pros.database.OppLeadMetadataDao
import com.norrino.pros.database.QuestionAnswerDAOHelper
import com.norrino.pros.database.SpCalendarEventDAO
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.deeplink.DefaultShortUrlManager
import com.norrino.pros.deeplink.ShortUrlManager
import com.norrino.pros.deeplink.ShortUrlWebService
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.deeplink.tracking.TrackingUrlWebservice
import com.norrino.pros.fcm.FCMFacade
import com.norrino.pros.fcm.FCMManager
import com.norrino.pros.home.onboard.tasks.manager.DefaultOnBoardingCardManager
import com.norrino.pros.home.onboard.tasks.manager.OnBoardingCardManager
import com.norrino.pros.instantconnect.InstantConnectManager
import com.norrino.pros.instantconnect.webservice.InstantConnectWebService
import com.norrino.pros.leads.manager.ConfirmAppointmentWebservice
import com.norrino.pros.leads.manager.CustomerCommWebservice
import com.norrino.pros.leads.manager.LeadsWebservice2
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository
import com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer
import com.norrino.pros.leads.manager.transformer.SpLeadTransformer
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagingSourceCreator
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagingSourceCreatorImpl
import com.norrino.pros.leadsmanager.LeadsManager
import com.norrino.pros.leadsmanager.LeadsWebservice
import com.norrino.pros.logging.ProEventLogger
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager
import com.norrino.pros.messaging.v2.data.ProConversationDataSource
import com.norrino.pros.messaging.v2.data.api.ConversationsApi
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.onboarding.webservice.OnboardingWebService
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterWebService
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.opportunityleads.manager.DefaultOppLeadMessagingManager
import com.norrino.pros.opportunityleads.manager.DefaultZipPromptManager
import com.norrino.pros.opportunityleads.manager.OppLeadMessagingManager
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadWebservice
import com.norrino.pros.opportunityleads.webservice.QuickMessageWebService
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.webservice.PaymentMainWebservice
import com.norrino.pros.payment.webservice.PaymentWebservice
import com.norrino.pros.payment.webservice.SmsContentWebservice
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.phone.PhoneNumberManager
import com.norrino.pros.proalerts.manager.ProAlertsManager
import com.norrino.pros.proalerts.webservice.ProAlertWebservice
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.manager.ProfileModelConverter
import com.norrino.pros.profile.webservice.ProfileWebService
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.manager.ReviewsModelConverter
import com.norrino.pros.ratingsandreviews.webservice.ReviewWebservice
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.representative.webservice.RepresentativeWebservice
import com.norrino.pros.reschedule.manager.NeedsRescheduleManager
import com.norrino.pros.reschedule.manager.RescheduleManager
import com.norrino.pros.reschedule.webservice.RescheduleWebService
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager
import com.norrino.pros.sessionlogger.webservice.SessionLoggerWebservice
import com.norrino.pros.settings.SettingsManager
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.settings.leadflowmanagement.LeadFlowManagementManager
import com.norrino.pros.settings.leadflowmanagement.webservice.LeadFlowManagementWebService
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.LeadFlowManagementRefactoredWebService
import com.norrino.pros.spendcontrol.manager.SpendControlManager
import com.norrino.pros.spendcontrol.manager.SpendControlModelConverter
import com.norrino.pros.spendcontrol.webservice.SpendControlWebservice
import com.norrino.pros.spendtarget.manager.SpendTargetManager
import com.norrino.pros.spendtarget.webservice.SpendTargetWebService
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoWebservice
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.stats.network.StatsWebservice
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.tasksandgeos.manager.DefaultTasksAndGeosManager
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.webservice.ProAccountService
import com.norrino.pros.tasksandgeos.webservice.TasksAndGeosWebservice
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
import com.norrino.pros.user.manager.UserManager
import com.norrino.pros.user.webservice.UserWebservice
import com.norrino.pros.utilities.AndroidHtmlParser
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.DefaultMapboxHelper
import com.norrino.pros.utilities.DefaultTestSettings
import com.norrino.pros.utilities.Gatekeeper
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.MapboxHelper
import com.norrino.pros.utilities.ProGatekeeper
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.RootDetectorFactory
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.Tours
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.ActionRuleWebservice
import com.norrino.pros.utilities.di.AppKeyValueStore
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.NamedKeyValueStore
import com.norrino.pros.utilities.di.SharedPrefsKeyValueStore
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.webservice.ContactMethodWebservice
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.pros.webservice.PhoneNumberWebService
import com.norrino.sharedcomponents.MessagingInjector
import com.norrino.sharedcomponents.PhoneProvider
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.UnifiedEnvironment
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import com.stripe.android.Stripe

import java.net.URLEncoder

import ru.noties.markwon.Markwon

import timber.log.Timber

/**
 * The optional OkHttp framework is forwarded, as a nullable value, to most web service factories
 * in this class. Its interceptor and authenticator are read with ?., so with a null framework the
 * messaging factory receives nulls for both.
 */
@OpenForTesting
class DefaultManagerFactory (
    override val app: Context,
    defaultEnv: EnvironmentManager.Environment? = null,
    override var unifiedOkhttp3Framework: UnifiedOkhttp3Framework? = null,
    override var unifiedConnectionFramework: UnifiedConnectionFramework? = null,
    unifiedEnvironment: UnifiedEnvironment? = null,
    override var messagingInjector: MessagingInjector? = null
) : ManagerFactory {

    /**
     * Backing field for onBoardingCardManager. It is filled on the first read and then reused for
     * this factory's lifetime. That first read happens inside LeadDetailsManager.init, while the
     * factory is still being constructed.
     */
    private var _onBoardingCardManager: OnBoardingCardManager? = null

    /**
     * The managers that are Hilt singletons are taken from the app's Hilt component, so this
     * factory hands out the same instances that the injected screens get.
     */
    private val hilt: ManagerFactoryEntryPoint by lazy {
        // fromApplication resolves the entry point from the application's Hilt component, so the
        // first read of hilt needs Hilt's application component to be in place. The result is
        // cached by the lazy, and every later Hilt-backed getter reuses it.
        EntryPointAccessors.fromApplication(app, ManagerFactoryEntryPoint::class.java)
    }

    /**
     * Lazy delegates read during init must be declared above it. Otherwise the delegate field is
     * still null when init touches the property, and the read throws NullPointerException.
     * SpendControlManager.init reads appVersion through abTestManager.
     */
    private val appVersion: String by lazy {
        // Read once and reused by every ABTestManager that the abTestManager getter builds. A new
        // ABTestManager is built on each read, but the version name is not looked up again.
        EnvUtils.getVersionName(app)
    }

    /**
     * Declared above init because LeadDetailsManager.init reads it. It is the Hilt singleton.
     */
    private val leadMessagingDetailsRepository: LeadMessagingDetailsRepository by lazy {
        // The lazy keeps the Hilt-provided reference. Every BulkSyncSpLeadDAO that
        // bulkSyncSpLeadDao builds therefore receives this same repository object.
        hilt.leadMessagingDetailsRepository()
    }

    /**
     * The order of this block matters. Later init calls receive managers through getters that
     * resolve to getInstance(), so each dependency must be initialized first. The Hilt singletons
     * (SpInfoManager, PeriodicSyncManager, AppPropertyManager, SessionManager ...) are built by
     * Hilt and reached through [hilt].
     */
    init {
        // Runs first and receives this factory itself. appKeyValueStore builds a new
        // AppKeyValueStore on each read, so the DAO and the manager get separate wrappers over the
        // same userData preferences.
        AppMessageManager.init(
            EnvUtils.getVersionCode(app),
            "NorriNoPros_Android",
            this,
            AppMessageService.create(app, unifiedOkhttp3Framework),
            AppMessageDao(appKeyValueStore),
            DefaultSchedulerProvider(),
            appKeyValueStore
        )
        // Messaging code is given the same DBOpenHelper.getInstance(app) that oldDb uses.
        MessagingDbOpenHelperFactory.strategy = object : MessagingDbOpenHelperFactory.Strategy {
            override fun build(): DBOpenHelper {
                return DBOpenHelper.getInstance(app)
            }
        }
        // Installs the messaging factory process-wide. Later code that asks
        // MessagingManagerFactory.Util for an instance gets this one, built with the app context
        // and the framework's interceptor and authenticator.
        MessagingManagerFactory.Util.setInstance(
            DefaultMessagingManagerFactory(
                app,
                unifiedOkhttp3Framework?.interceptor,
                unifiedOkhttp3Framework?.authenticator
            )
        )
        // Most arguments are resolved here through getters. spInfoManager, periodicSyncManager and
        // appPropertyManager come from Hilt, while bulkSyncSpLeadDao and leadActivityDao are built
        // fresh. Reading onBoardingCardManager here creates the cached instance, and reading
        // crashlytics enables collection. Every later init call that takes leadDetailsManager
        // depends on this call having run first.
        LeadDetailsManager.init(
            app,
            oldApplicationSharedPrefs,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            spInfoManager,
            periodicSyncManager,
            appPropertyManager,
            bulkSyncSpLeadDao,
            leadActivityDao,
            LeadsWebservice2.Factory,
            CustomerCommWebservice.Factory,
            ConfirmAppointmentWebservice.Factory,
            geoLocatorHelper,
            mapboxDirectionsBuilder,
            ContextResourceProvider(app),
            appKeyValueStore,
            OpportunityCenterWebService.Factory.create(
                app,
                unifiedOkhttp3Framework
            ),
            crashlytics,
            oppLeadManager,
            evdeNorManager,
            leadMessagingDetailsRepository,
            SpLeadTransformer(),
            LeadSearchContextTransformer(),
            onBoardingCardManager
        )
        // Must follow LeadDetailsManager.init, because leadDetailsManager resolves to
        // LeadDetailsManager.getInstance().
        ContactsManager.init(app, leadDetailsManager)
        // A fresh MoshiRetrofitFactory builds a Retrofit client with the same arguments used
        // elsewhere in this class. Retrofit then creates the PhoneNumberWebService proxy, which
        // phoneNumberManager later reaches through getInstance().
        PhoneNumberManager.init(
            MoshiRetrofitFactory().create(app, 1, null, false, unifiedOkhttp3Framework, false)
                .create(PhoneNumberWebService::class.java)
        )
        // DefaultZipPromptManager.init reads eventLogger, which resolves to Hilt's ProEventLogger.
        ActionRuleManager.init(
            ActionRuleWebservice.Factory.createWebservice(
                app,
                unifiedOkhttp3Framework
            ),
            sessionManager,
            oldApplicationSharedPrefs,
            DefaultSchedulerProvider(),
            spInfoManager,
            appPropertyManager,
            userManager
        )
        // calendarEventDao builds a new SpCalendarEventDAO on this read. That DAO receives its own
        // new AppointmentDaoHelper and the Hilt SpLeadDAO, which is also passed here as spLeadDao.
        CalendarManager.init(
            spInfoManager,
            CalendarWebservice.Util.createWebservice(
                app,
                unifiedOkhttp3Framework
            ),
            calendarEventDao,
            spLeadDao)
        // Must run before DefaultZipPromptManager.init below, because tasksAndGeosManager resolves
        // to DefaultTasksAndGeosManager.getInstance(). Two Retrofit-backed services are passed in:
        // the tasks-and-geos web service and a ProAccountService proxy.
        DefaultTasksAndGeosManager.init(
            spInfoManager,
            TasksAndGeosWebservice.Util.createWebservice(
                app,
                unifiedOkhttp3Framework
            ),
            MoshiRetrofitFactory().create(app, 1, null, false, unifiedOkhttp3Framework, false)
                .create(ProAccountService::class.java))
        // Depends on LeadDetailsManager.init above through leadDetailsManager. It receives the web
        // service factory object rather than a built service.
        OppCenterManager.init(
            app,
            spInfoManager,
            OpportunityCenterWebService.Factory,
            leadDetailsManager,
            unifiedOkhttp3Framework
        )
        // After this call, spendTargetManager returns the instance created here through
        // SpendTargetManager.getInstance().
        SpendTargetManager.init(
            spInfoManager,
            MoshiRetrofitFactory().create(app, 1, null, false, unifiedOkhttp3Framework, false)
                .create(SpendTargetWebService::class.java)
        )
        // Sets up the gatekeeper that the gatekeeper getter later returns. Reading crashlytics
        // here calls setCrashlyticsCollectionEnabled(true) again.
        ProGatekeeper.init(
            app,
            spInfoManager,
            crashlytics
        )
        // eventLogger resolves to Hilt's logger, and tasksAndGeosManager to the singleton created
        // by DefaultTasksAndGeosManager.init above.
        DefaultZipPromptManager.init(
            DefaultSchedulerProvider(),
            oldApplicationSharedPrefs,
            tasksAndGeosManager,
            eventLogger
        )
        // Binds the metadata DAO to the process-wide LeadDatabaseHelper. oppLeadMetadataDao
        // returns this instance afterwards.
        ContextOppLeadMetadataDao.init(LeadDatabaseHelper.getInstance(app))
        LoginValuePropositionManager.init(appKeyValueStore)
        // abTestManager builds a new ABTestManager here, which reads appVersion; this is why that
        // lazy is declared above init. It also reads testSettings, which wraps the "testSettings"
        // store, and a new VersionComparator.
        SpendControlManager.init(
            SpendControlWebservice.Factory.create(
                app,
                unifiedOkhttp3Framework
            ),
            spInfoManager,
            SpendControlModelConverter.Default(spInfoManager),
            appKeyValueStore,
            abTestManager
        )
        // Depends on LeadDetailsManager.init above. pipelineLeadPagingSourceCreator later returns
        // the static instance set here.
        PipelineLeadPagingSourceCreatorImpl.init(leadDetailsManager, hilt.analyticsInterface())
        // Last step of construction. Once it has run, appPropManager can return
        // DefaultAppPropManager.getInstance().
        DefaultAppPropManager.init(
            MoshiRetrofitFactory().create(app, 1, null, false, unifiedOkhttp3Framework, false)
                .create(AppPropWebService::class.java)
        )
    }

    override val environmentManager: EnvironmentManager
        get() = hilt.environmentManager()
    /**
     * Crashlytics collection is switched on every time this property is read, including during
     * init. So any code that reads crashlytics turns collection back on.
     */
    override val crashlytics: FirebaseCrashlytics
        get() {
            return FirebaseCrashlytics.getInstance().apply {
                setCrashlyticsCollectionEnabled(true)
            }
        }
    override val db: HAProDatabase
        get() = hilt.db()
    /**
     * Returns the same process-wide helper that messaging code receives through
     * MessagingDbOpenHelperFactory.strategy.
     */
    override val oldDb: DBOpenHelper
        get() = DBOpenHelper.getInstance(app)

    override val appPropertyManager: AppPropertyManager
        get() = hilt.appPropertyManager()

    /**
     * Only valid once AppMessageManager.init in the init block has run.
     */
    override val appMessageManager: AppMessageManager
        get() = AppMessageManager.getInstance()

    override val sessionManager: SessionManager
        get() = hilt.sessionManager()

    override val spInfoManager: SpInfoManager
        get() = hilt.spInfoManager()

    override val leadsManager: LeadsManager
        get() = hilt.leadsManager()

    /**
     * Returns the singleton created by LeadDetailsManager.init during construction.
     */
    override val leadDetailsManager: LeadDetailsManager
        get() = LeadDetailsManager.getInstance()

    override val contactsManager: ContactsManager
        get() = ContactsManager.getInstance()

    override val reviewsManager: ReviewsManager
        get() = hilt.reviewsManager()

    override val settingsManager: SettingsManager
        get() = hilt.settingsManager()

    override val eventLogger: EventLogger
        get() = hilt.eventLogger()

    override val calendarManager: CalendarManager
        get() = CalendarManager.getInstance()

    /**
     * Builds a new DefaultDateUtility on every read; callers do not share an instance.
     */
    override val dateUtility: DateUtility
        get() = DefaultDateUtility(app)

    override val versionComparator: VersionComparator
        get() = VersionComparator()

    /**
     * Builds a new manager and a new web service on every read. Unlike most services here, the web
     * service is created from app alone, without unifiedOkhttp3Framework.
     */
    override val reschedulingManager: RescheduleManager
        get() =
            RescheduleManager(
                spInfoManager,
                RescheduleWebService.Util.createWebservice(app), DefaultDateUtility(app)
            )

    /**
     * Same pattern as reschedulingManager, but it uses the converter variant of the web service
     * factory with the argument 2. Two reads produce two independent managers.
     */
    override val needsRescheduleManager: NeedsRescheduleManager
        get() =
            NeedsRescheduleManager(
                spInfoManager,
                RescheduleWebService.Util.createWebserviceWithConverter(app, 2), DefaultDateUtility(app)
            )

    override val spLeadDao: SpLeadDAO
        get() = hilt.spLeadDao()

    /**
     * Reaches the DAO through the Hilt-provided Room database on each read.
     */
    override val spInfoDao: SpInfoDao
        get() = db.spInfoDao()

    override val tasksAndGeosManager: TasksAndGeosManager
        get() = DefaultTasksAndGeosManager.getInstance()

    override val oppCenterManager: OppCenterManager
        get() = OppCenterManager.getInstance()

    override val pushNotificationManager: PushNotificationManager
        get() = hilt.pushNotificationManager()

    /**
     * Read straight from ProPushNotificationManager's static instance, with no Hilt lookup.
     */
    override val proPushNotificationManager: ProPushNotificationManager
        get() = ProPushNotificationManager.instance

    override val fcmManager: FCMManager
        get() = hilt.fcmManager()

    /**
     * A new manager and web service are built on each read. Any state kept inside ProAlertsManager
     * is not shared between callers.
     */
    override val proAlertsManager: ProAlertsManager
        get() = ProAlertsManager(
            ProAlertWebservice.Util.create(app),
            spInfoManager,
            appKeyValueStore
        )

    override val representativeManager: RepresentativeManager
        get() = RepresentativeManager(
            RepresentativeWebservice.Util.create(app),
            spInfoManager
        )

    override val networkUtility: NetworkUtility
        get() = DefaultNetworkUtility(app)

    override val confirmContactInfoHelper: ConfirmContactInfoHelper
        get() =
            ConfirmContactInfoHelper()

    /**
     * Built per read on top of the userData preferences. Because getSharedPreferences returns the
     * same object for a given name, stored values are shared even though the helper is not.
     */
    override val confirmContactInfoPersistenceHelper: ConfirmContactInfoPersistenceHelper
        get() =
            ConfirmContactInfoPersistenceHelper(
                app,
                oldApplicationSharedPrefs,
                DefaultSchedulerProvider()
            )

    /**
     * Each read creates a new MoshiRetrofitFactory, Retrofit client and QuickMessageWebService
     * proxy.
     */
    override val oppLeadMessagingManager: OppLeadMessagingManager
        get() = DefaultOppLeadMessagingManager(spInfoManager,
            MoshiRetrofitFactory().create(app, 1, null, false, unifiedOkhttp3Framework, false)
                .create(QuickMessageWebService::class.java))

    /**
     * A new ABTestManager on every read. For example, reading abTestManager twice yields two
     * objects that share the cached appVersion and the same underlying preference stores.
     */
    override val abTestManager: ABTestManager
        get() = ABTestManager(
            appVersion,
            spInfoManager,
            AppPropertyManager.getInstance(),
            appKeyValueStore,
            testSettings,
            versionComparator
        )

    /**
     * Wraps testSettingsKvStore, which is itself rebuilt on each read over the preferences named
     * "testSettings".
     */
    override val testSettings: TestSettings
        get() = DefaultTestSettings(testSettingsKvStore)

    override val testSettingsKvStore: KeyValueStore
        get() = NamedKeyValueStore(app, "testSettings")

    override val spendTargetManager: SpendTargetManager
        get() = SpendTargetManager.getInstance()

    override val oppLeadManager: OpportunityLeadManager
        get() = hilt.oppLeadManager()

    /**
     * Each read builds a new DefaultShortUrlManager with its own Retrofit proxy.
     */
    override val shortUrlManager: ShortUrlManager
        get() = DefaultShortUrlManager(
            MoshiRetrofitFactory().create(app, 1, null, false, unifiedOkhttp3Framework, false)
                .create(ShortUrlWebService::class.java))

    override val trackingUrlManager: TrackingUrlManager
        get() = hilt.trackingUrlManager()

    /**
     * Built per read. It mixes Hilt-provided managers with web services created from app alone,
     * and a SpInfoDao read from the Room database.
     */
    override val leadFlowManager: LeadFlowManagementManager
        get() = LeadFlowManagementManager(
            appPropertyManager,
            spInfoManager,
            LeadFlowManagementWebService.Util.createWebservice(app),
            LeadsWebservice.Util.createLeadsWebservice(app),
            dateUtility,
            db.spInfoDao()
        )

    override val leadFlowRefactoredManager: LeadFlowManagementRefactoredManager
        get() = hilt.leadFlowRefactoredManager()

    /**
     * Valid only after ProGatekeeper.init in the init block has run.
     */
    override val gatekeeper: Gatekeeper
        get() = ProGatekeeper.getInstance()

    override val appointmentDaoHelper: AppointmentDaoHelper
        get() = AppointmentDaoHelper(spInfoManager)

    /**
     * Each read builds a new DAO with a new AppointmentDaoHelper, alongside the Hilt SpLeadDAO.
     */
    override val calendarEventDao: SpCalendarEventDAO
        get() = SpCalendarEventDAO(app, spInfoManager, appointmentDaoHelper, spLeadDao)

    /**
     * Per read, this builds a new ActivityDAO, QuestionAnswerDAOHelper and AppointmentDaoHelper.
     * Only leadMessagingDetailsRepository is shared, through its lazy.
     */
    override val bulkSyncSpLeadDao: BulkSyncSpLeadDAO
        get() = BulkSyncSpLeadDAO(
            app, leadActivityDao,
            QuestionAnswerDAOHelper(),
            appointmentDaoHelper,
            leadMessagingDetailsRepository
        )

    override val geoLocatorHelper: GeoLocatorHelper
        get() = hilt.geoLocatorHelper()

    /**
     * Returns a new builder on each read, so one caller's settings do not leak into another's. The
     * access token is read from a string resource every time.
     */
    override val mapboxDirectionsBuilder: MapboxDirections.Builder
        get() = MapboxDirections.builder()
            .accessToken(app.getString(R.string.mapbox_access_token))


    override val mapboxStaticBuilder: MapboxStaticMap.Builder
        get() = MapboxStaticMap.builder()
            .accessToken(app.getString(R.string.mapbox_access_token))

    /**
     * Each helper receives its own new static-map builder from mapboxStaticBuilder.
     */
    override val mapboxHelper: MapboxHelper
        get() = DefaultMapboxHelper(mapboxStaticBuilder)

    override val leadActivityDao: ActivityDAO
        get() = ActivityDAO(app)

    override val zipPromptManager: ZipPromptManager
        get() {
            return DefaultZipPromptManager.getInstance()
        }

    override val oppLeadMetadataDao: OppLeadMetadataDao
        get() {
            return ContextOppLeadMetadataDao.getInstance()
        }

    override val instantConnectManager: InstantConnectManager
        get() {
            return InstantConnectManager(
                DefaultSchedulerProvider(),
                app,
                spInfoManager,
                spLeadDao,
                InstantConnectWebService.Factory
            )
        }

    /**
     * A new wrapper over the userData preferences on every read. Wrappers share data because
     * Android caches the SharedPreferences object per name.
     */
    override val appKeyValueStore: KeyValueStore
        get() = AppKeyValueStore(oldApplicationSharedPrefs)

    /**
     * Preference store for payments, named "payments". It is read once when the paymentManager
     * lazy is first built.
     */
    override val paymentsKeyValueStore: KeyValueStore
        get() = NamedKeyValueStore(app, "payments")

    override val periodicSyncManager: PeriodicSyncManager
        get() {
            return hilt.periodicSyncManager()
        }
    override val onboardingManager: OnboardingManager
        get() {
            return hilt.onboardingManager()
        }

    override val profileManager: ProfileManager
        get() {
            return hilt.profileManager()
        }

    override val profileWebService: ProfileWebService
        get() {
            // Builds a new ProfileWebService on every read, passing the optional OkHttp framework.
            return ProfileWebService.Factory.create(app, unifiedOkhttp3Framework)
        }

    override val loginValuePropositionManager: LoginValuePropositionManager
        get() {
            return LoginValuePropositionManager.getInstance()
        }

    override val sessionLoggerManager: SessionLoggerManager
        get() {
            return hilt.sessionLoggerManager()
        }

    override val sessionLoggerWebservice: SessionLoggerWebservice
        get() = SessionLoggerWebservice.Factory.create(app, unifiedOkhttp3Framework)

    override val spendControlManager: SpendControlManager
        get() {
            return SpendControlManager.getInstance()
        }


    /**
     * The LeadCaller is Hilt's; it keeps phoneProvider for its startCallLeadFlow.
     */
    override fun getLeadCaller(phoneProvider: PhoneProvider): LeadCaller {
        // Sets phoneProvider on the object Hilt returns and then returns that object. If Hilt
        // returns the same instance each time, a later call replaces the provider set by an
        // earlier one.
        return hilt.leadCaller().also { it.phoneProvider = phoneProvider }
    }

    override val clientIdRepo: ClientIdentificationRepository
        get() {
            return hilt.clientIdentificationRepository()
        }

    override val workManager: WorkManager
        get() {
            return WorkManager.getInstance(app)
        }

    override val phoneNumberManager: PhoneNumberManager
        get() = PhoneNumberManager.getInstance()

    override val localPushNotificationManager: LocalPushNotificationManager
        get() = hilt.localPushNotificationManager()

    override val rootDetector: RootDetector
        get() {
            return hilt.rootDetector()
        }

    override val evdeNorManager: EvdeNorManager
        get() {
            // Fetched through getInstance(app) on each read. LeadDetailsManager.init receives it
            // during construction.
            return EvdeNorManager.getInstance(app)
        }

    override val pipelineLeadPagingSourceCreator: PipelineLeadPagingSourceCreator
        get() {
            return PipelineLeadPagingSourceCreatorImpl.instance
        }

    override val userAgent: String
        get() {
            // Builds semicolon-separated key=value pairs. For example, Build.MODEL "Pixel 7" is
            // URL-encoded to "Pixel+7", giving "Model=Pixel+7;". The final AppVersion pair has no
            // trailing semicolon.
            val userAgentBuilder = StringBuilder()
            // Any throwable is logged and the pairs appended so far are returned. For example, if
            // encoding the model fails, the result ends with "Model=", because that append runs
            // before URLEncoder.encode is evaluated.
            try {
                userAgentBuilder.append("AppName=pro android;")
                userAgentBuilder.append("AppId=").append(app.getString(R.string.r_application_id)).append(";")
                userAgentBuilder.append("Platform=").append("android").append(";")
                userAgentBuilder.append("Model=").append(URLEncoder.encode(Build.MODEL, "utf-8")).append(";")
                userAgentBuilder.append("OSVersion=").append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8")).append(";")
                userAgentBuilder.append("Carrier=").append(EnvUtils.getCarrierUrlEncoded(app)).append(";")
                userAgentBuilder.append("AppVersion=").append(EnvUtils.getVersionName(app))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Error creating user agent")
            }
            return userAgentBuilder.toString()
        }

    override val appPropManager: AppPropManager
        get() {
            return DefaultAppPropManager.getInstance()
        }

    override val userManager: UserManager
        get() {
            // A new UserManager and web service are built on each read. ActionRuleManager.init
            // receives one such instance during construction.
            return UserManager(
                UserWebservice.Util.create(
                    app,
                    unifiedOkhttp3Framework
                ),
                spInfoManager
            )
        }

    override val actionRuleManager: ActionRuleManager
        get() =
            ActionRuleManager.getInstance()

    override val onBoardingCardManager: OnBoardingCardManager
        get() {
            // Checks the backing field so that only the first read builds the manager. The first
            // read also reads crashlytics, which enables collection, and builds a new
            // appKeyValueStore wrapper.
            if (_onBoardingCardManager == null) {
                _onBoardingCardManager = DefaultOnBoardingCardManager(
                    app,
                    crashlytics,
                    appKeyValueStore
                )
            }
            // By this point the field has been assigned either in this call or in an earlier one.
            return _onBoardingCardManager!!
        }

    override val segmentAnalyticsLogger: SegmentAnalyticsLogger
        get() {
            // The !! throws NullPointerException while SegmentAnalyticsLogger.init has not run.
            return SegmentAnalyticsLogger.instance!!
        }

    /**
     * Cached for the factory's lifetime after the first read, so Hilt is asked only once.
     */
    override val conversationsClientTokenRepository: ConversationsClientTokenRepository by lazy {
        hilt.conversationsClientTokenRepository()
    }

    override val clientConversationDataSource: ClientConversationDataSource by lazy {
        hilt.clientConversationDataSource()
    }

    /**
     * Built on the first read and then reused. It keeps its data in a separate preference store
     * named "STATS_MANAGER".
     */
    override val statsManager: StatsManager by lazy {
        StatsManager(
            app,
            StatsWebservice.Factory,
            spInfoManager,
            NamedKeyValueStore(app, "STATS_MANAGER")
        )
    }

    override val connectivity: Connectivity
        get() = hilt.connectivity()

    /**
     * Every key this class reads or writes directly, such as coach marks, lead pause answers and
     * the calendar confirmation flag, lives in this "userData" file.
     */
    override val oldApplicationSharedPrefs: SharedPreferences
        get() = app.getSharedPreferences("userData", Context.MODE_PRIVATE)

    override val markwon: Markwon
        get() = hilt.markwon()

    /**
     * Removes three keys in one batched edit. apply() updates memory at once and writes to disk
     * asynchronously.
     */
    override fun clearSharedPreferencesOnLogout() {
        oldApplicationSharedPrefs.edit().apply {
            remove("USER_OPTED_INTO_OL")
            remove("baseUrl")
            remove("PREFS_ANGI_LEADS_FIREBASE_TOKEN")
            apply()
        }
        clearCoachMarks()
        // Tour keys are cleared through the factory that ManagerFactory.Util.getInstance()
        // returns, wrapped in a SharedPrefsKeyValueStore, rather than through this instance's
        // getter.
        Tours.clearKeys(SharedPrefsKeyValueStore(ManagerFactory.Util.getInstance().oldApplicationSharedPrefs))
    }

    override fun clearCoachMarks() {
        // For each coach mark, removes its key and a companion key. For example, a mark whose
        // prefsKey is "X" loses "X" and "X_NEXT_SHOW_TIME". Each mark uses its own edit and apply.
        for (mark in CoachMark.values()) {
            oldApplicationSharedPrefs.edit().apply {
                remove(mark.prefsKey)
                remove(mark.prefsKey + "_NEXT_SHOW_TIME")
                apply()
            }
        }
    }

    /**
     * The entity id is part of the key. For example, entityId 42 with answerId 7 stores 7 under
     * "LEAD_PAUSE_LAST_ANSWER:42", and a later call for 42 overwrites it.
     */
    override fun setLeadPauseLastAnswer(entityId: Long, answerId: Long) {
        oldApplicationSharedPrefs.edit()
            .putLong("LEAD_PAUSE_LAST_ANSWER:" + entityId, answerId)
            .apply()
    }

    /**
     * Falls back to "first_last" when the key has never been written.
     */
    override val nameDisplayPreference: String
        get() = oldApplicationSharedPrefs.getString(
            "NAME_DISPLAY_PREFERENCE",
            "first_last"
        )!!

    /**
     * Defaults to false until the setter has stored a value. The setter's apply() makes the new
     * value visible to this getter immediately.
     */
    override var hasSeenSyncedCalendarConfirmation: Boolean
        get() = oldApplicationSharedPrefs.getBoolean(
            "PREFS_HAS_SEEN_CALENDAR_SYNC_CONFIRMATION",
            false
        )
        set(value) {
            oldApplicationSharedPrefs.edit()
                .putBoolean("PREFS_HAS_SEEN_CALENDAR_SYNC_CONFIRMATION", value)
                .apply()
        }

    /**
     * Compares against NONE only, so a null trigger also counts as pending. For example, setting
     * pendingAppRatingTrigger to null makes this property true.
     */
    override val hasPendingAppRatingTrigger: Boolean
        get() = pendingAppRatingTrigger != RateThisAppTriggers.NONE

    /**
     * Held only in memory on this factory and starts as NONE; it is not saved to preferences.
     */
    override var pendingAppRatingTrigger: RateThisAppTriggers? = RateThisAppTriggers.NONE

    override val updateLeadNotificationFlowManager: UpdateLeadNotificationFlowManager
        get() = hilt.updateLeadNotificationFlowManager()

    /**
     * Built once from the publishable key string resource, then shared with paymentManager.
     */
    override val stripe by lazy {
        Stripe(app, app.getString(R.string.stripe_publishable_key))
    }

    /**
     * Built once on the first read. That read also forces stripe, workManager, the Hilt local push
     * manager and a fresh testSettings, and it passes the version name looked up again through
     * EnvUtils.
     */
    override val paymentManager: PaymentManager by lazy {
        PaymentManager(
            stripe,
            PaymentWebservice.Factory.create(
                app,
                unifiedOkhttp3Framework
            ),
            PaymentMainWebservice.Factory.create(
                app,
                unifiedOkhttp3Framework
            ),
            SmsContentWebservice.create(app, unifiedOkhttp3Framework),
            paymentsKeyValueStore,
            spInfoManager,
            appPropertyManager,
            testSettings,
            EnvUtils.getVersionName(app),
            localPushNotificationManager,
            DefaultSchedulerProvider(),
            workManager,
            ContextResourceProvider(app)
        )
    }

    /**
     * Cached after the first read, so later reads do not go back to the Hilt entry point.
     */
    override val unreadMessagesRepository: UnreadMessagesRepository by lazy {
        hilt.unreadMessagesRepository()
    }
}
