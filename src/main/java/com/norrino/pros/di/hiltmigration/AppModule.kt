/*
 * Supplies the Hilt singleton graph with app-wide objects: SDK clients, analytics pipelines,
 * network-session setup, DataStore files, and adapters that hand managers built by ManagerFactory
 * to Hilt. Several library singletons (AppPropertyManager, ClientIdentificationRepositoryFactory,
 * SessionManager) need init before getInstance, and each provider here makes both calls in that
 * order, so Hilt's dependency order decides when they start. The HttpClientConfig2 interceptor and
 * authenticator are passed to AppPropertyManager, ClientIdentificationRepositoryFactory,
 * SessionManager and ManagerFactory. Providers marked @Singleton run once per process. Unmarked
 * ones run on every injection and return a new object or re-read a ManagerFactory property.
 */
package com.norrino.pros.di.hiltmigration

import com.norrino.pros.opportunitycenter.OppCenterManager
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.location.Geocoder
import android.os.Build

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.belnomex.angipropreferences.permissions.UserAttributeService
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.evdenor.manager.EvdeNorManager
import com.segment.analytics.kotlin.android.Analytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentification2Interceptor
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.clientidentification.ClientIdentificationRepositoryFactory
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.ProEventReporter
import com.norrino.pros.analytics.AnalyticsLoggable
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.SegmentAnalyticsReporter
import com.norrino.pros.analytics.snowplow.CollectorEndpoint
import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter
import com.norrino.pros.appproperty.ProsAppPropertyManifest
import com.norrino.pros.clientidentification.ProClientIdentificationConfiguration
import com.norrino.pros.database.LeadDatabaseHelper
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository
import com.norrino.pros.network.AlRepository
import com.norrino.pros.permissions.AnalyticsEventLogger
import com.norrino.pros.permissions.LeadsClientConfiguration
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.persistence.dao.ReviewDao
import com.norrino.pros.persistence.dao.ReviewSummaryDao
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.userpermissions.delegation.ProAccountAccessManager
import com.norrino.pros.utilities.DispatcherProvider2
import com.norrino.pros.utilities.DefaultDispatcherProvider2
import com.norrino.pros.utilities.EnvUtilsFacade
import com.norrino.pros.utilities.HtmlConverter
import com.norrino.pros.utilities.HtmlSpannedConverter
import com.norrino.pros.utilities.di.BoldTextFormatter
import com.norrino.pros.utility.UnauthorizedFramework
import com.norrino.pros.utility.UnauthorizedFrameworkImpl
import com.norrino.sharedcomponents.HttpClientConfig2
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.sharedcomponents.MessageCountRepository
import com.norrino.sharedcomponents.QuickMessageUseCase
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.AnalyticsInterfaceImpl
import com.norrino.sharedcomponents.logging.newrelic.NewRelicLogger
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.teldaro.destination.SprigDestination

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.intercom.android.sdk.Intercom

import java.net.URLEncoder

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

import ru.noties.markwon.Markwon

import timber.log.Timber

/**
 * Application-wide Hilt bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    @Named("app_name")
    fun provideAppName(): String = "NorriNoPros_Android"

    /**
     * The qualifier and the returned text are both key names; nothing here looks a value up with
     * that key.
     */
    @Provides
    @Singleton
    @Named("SPRIG_ENVIRONMENT")
    fun provideSprigEnvironmentKey(): String {
        return "SPRIG_ENVIRONMENT_ID"
    }

    /**
     * Unscoped, so each injection site receives its own DefaultSchedulerProvider.
     */
    @Provides
    fun provideSchedulerProvider(): DefaultSchedulerProvider {
        return DefaultSchedulerProvider()
    }


    /**
     * Unscoped binding of the DispatcherProvider2 interface to its default implementation; every
     * injection builds a new one.
     */
    @Provides
    fun provideUtilityFactory(): DispatcherProvider2 = DefaultDispatcherProvider2()

    /**
     * Binds the facade to its shared Instance object, so every consumer gets that same object.
     */
    @Provides
    @Singleton
    fun provideUtilityObject(): EnvUtilsFacade = EnvUtilsFacade.Instance
    @Provides
    @Singleton
    fun provideUtilitiesFactory(): BoldTextFormatter = BoldTextFormatter()

    /**
     * Binds the HtmlSpannedConverter object; the out projection means callers can read results
     * only as CharSequence, whatever subtype the converter really produces.
     */
    @Provides
    @Singleton
    fun provideCharSequenceSupplier(): HtmlConverter<out CharSequence> = HtmlSpannedConverter

    /**
     * The version code is read once, when first injected, and the singleton keeps that value for
     * the life of the process.
     */
    @Provides
    @Singleton
    @Named("app_version")
    fun provideAppVersionCode(@ApplicationContext context: Context): Int = EnvUtils.getVersionCode(context)

    /**
     * Each injection gets a new builder with the token from string resources already set. The
     * caller adds request parameters and builds, so callers never share a half-filled builder.
     */
    @Provides
    fun provideMapboxDirections(@ApplicationContext context: Context): MapboxDirections.Builder {
        return MapboxDirections.builder()
                .accessToken(context.getString(R.string.mapbox_access_token))
    }

    /**
     * Same pattern as the directions builder: a new builder per injection with the token preset.
     */
    @Provides
    fun provideMapboxStaticMap(@ApplicationContext context: Context): MapboxStaticMap.Builder {
        return MapboxStaticMap.builder()
                .accessToken(context.getString(R.string.mapbox_access_token))
    }

    /**
     * Same pattern again: an unscoped, token-preset geocoding builder.
     */
    @Provides
    fun provideMapboxGeocoding(@ApplicationContext context: Context): MapboxGeocoding.Builder {
        return MapboxGeocoding.builder()
                .accessToken(context.getString(R.string.mapbox_access_token))
    }

    /**
     * True in a debug (debuggable) build, where the environment setting chooses the hosts; a
     * release build always uses Prod.
     */
    @Provides
    @Singleton
    @Named("isDebug")
    fun provideIsDebug(@ApplicationContext context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * All events go through one AnalyticsInterfaceImpl built from three reporters, passed in the
     * order Segment, pro-event, Snowplow. A new reporter must be added to this list to receive
     * events.
     */
    @Provides
    @Singleton
    fun provideAnalyticsInterface(
        segmentAnalyticsReporter: SegmentAnalyticsReporter,
        proEventReporter: ProEventReporter,
        snowplowAnalyticsReporter: SnowplowAnalyticsReporter,
    ): AnalyticsInterface = AnalyticsInterfaceImpl(listOf(segmentAnalyticsReporter, proEventReporter, snowplowAnalyticsReporter))

    /**
     * getSystemService returns a general service object, so the cast to AlarmManager is needed.
     */
    @Provides
    @Singleton
    fun provideAlarmManager(@ApplicationContext context: Context): AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Turns Crashlytics collection on whenever this provider first runs. The DataStore
        // providers below take this instance, so creating any of them also enables collection.
        crashlytics.setCrashlyticsCollectionEnabled(true)
        return crashlytics
    }

    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main. Nothing here cancels it, so it
     * lives as long as the process, and one failed child does not cancel the others.
     */
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = MainScope()

    /**
     * add registers the SprigDestination plugin and returns the same client, so the injected
     * Analytics already forwards events to that destination.
     */
    @Provides
    @Singleton
    fun provideAnalytics(
        @ApplicationContext context: Context,
        sprigDestination: SprigDestination,
    ) = Analytics(context.getString(R.string.segment_key), context) {
        // Events are sent in batches, when 3 are queued or every 10 seconds, whichever comes
        // first.
        flushAt = 3
        flushInterval = 10
    }.add(sprigDestination)

    @Provides
    @Singleton
    fun provideAppPropertyManager(
        @ApplicationContext context: Context,
        unifiedOkhttp3Framework: HttpClientConfig2
    ): AppPropertyManager {
        // init configures the library-wide instance that getInstance returns next, so these two
        // calls must stay in this order.
        AppPropertyManager.init(
            context,
            ProsAppPropertyManifest.instance,
            "proandroid",
            false,
            unifiedOkhttp3Framework.interceptor,
            unifiedOkhttp3Framework.authenticator
        )
        return AppPropertyManager.getInstance()
    }

    /**
     * This depends on ClientIdentificationRepository, so Hilt runs that provider, including its
     * factory init, before this getInstance call.
     */
    @Provides
    @Singleton
    fun provideClientIdentificationInterceptor(
        clientIdentificationRepository: ClientIdentificationRepository,
        eventLogger: EventLogger
    ): ClientIdentification2Interceptor =
        ClientIdentification2Interceptor.getInstance(clientIdentificationRepository, eventLogger)

    /**
     * SpInfoManager arrives as a Provider, so it is not built while the repository is set up; the
     * configuration can call get() later.
     */
    @Provides
    @Singleton
    fun provideClientIdentificationRepository(
        @ApplicationContext context: Context,
        appPropertyManager: AppPropertyManager,
        spInfoManager: Provider<SpInfoManager>,
        unifiedOkhttp3Framework: HttpClientConfig2
    ): ClientIdentificationRepository {
        // AppPropertyManager is a parameter, so its init has already run when this factory init
        // runs.
        ClientIdentificationRepositoryFactory.init(
            context,
            ProClientIdentificationConfiguration(appPropertyManager, spInfoManager),
            "proandroid",
            "promobiledroid",
            interceptor = unifiedOkhttp3Framework.interceptor,
            authenticator = unifiedOkhttp3Framework.authenticator
        )
        return ClientIdentificationRepositoryFactory.getInstance()
    }

    @Provides
    @Singleton
    fun provideEvdeNorManager(@ApplicationContext context: Context): EvdeNorManager {
        return EvdeNorManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideSnowplowTracker(
        @ApplicationContext context: Context,
        environmentManager: EnvironmentManager,
        spInfoRepository: SpInfoRepository,
    ): TrackerController {
        // The collector URL follows the Main API host EnvironmentManager reports when the tracker
        // is first built. Changing the environment later does not rebuild this singleton.
        val endpoint = CollectorEndpoint.collectorUrlFor(environmentManager.getEnvironment(EnvironmentManager.ApiHost.Main))

        val networkConfig = NetworkConfiguration(endpoint, HttpMethod.POST)
        // This configuration autotracks lifecycle events and installs, and attaches session,
        // platform, screen and application context. Exceptions, screen views and deep links are
        // not tracked, and payloads are not base64-encoded.
        val trackerConfig = TrackerConfiguration("AngiForPros_android")
            .base64encoding(false)
            .sessionContext(true)
            .platformContext(true)
            .lifecycleAutotracking(true)
            .exceptionAutotracking(false)
            .userAnonymisation(false)
            .deepLinkContext(false)
            .screenViewAutotracking(false)
            .screenContext(true)
            .applicationContext(true)
            .installAutotracking(true)
            .logLevel(LogLevel.VERBOSE)

        // entityId falls back to 0 when it is null or reading it throws, so a missing value gives
        // the userId "0" instead of failing tracker creation.
        val entityId = try {
            spInfoRepository.entityId ?: 0L
        } catch (ignored: Exception) {
            0L
        }
        // The user id is set once, here at creation; this method never updates it afterward.
        val subjectConfig = SubjectConfiguration().apply {
            userId(entityId.toString())
        }

        // Registers the tracker under the namespace "snpl" and returns its controller.
        return Snowplow.createTracker(
            context,
            "snpl",
            networkConfig,
            trackerConfig,
            subjectConfig
        )
    }

    @Provides
    @Singleton
    fun provideSessionManager(
        @ApplicationContext context: Context,
        unifiedOkhttp3Framework: HttpClientConfig2,
        @Named("USER_AGENT") userAgent: String,
        spInfoRepository: SpInfoRepository,
    ): SessionManager {
        // init must come before getInstance; 1440 and the session base URL resource are passed
        // through unchanged.
        SessionManager.init(
            context,
            userAgent,
            1440,
            context.getString(R.string.session_base),
            "promobiledroid",
            unifiedOkhttp3Framework.interceptor,
            unifiedOkhttp3Framework.authenticator
        )
        val sessionManager = SessionManager.getInstance()
        val session = sessionManager.getSession()
        sessionManager.createSessionAsync(
            session.referralUrl ?: "",
            "promobiledroid",
            session.entryPointId?.toString() ?: "",
            session.linkId,
            try {
                // Same fallback as the tracker: a null or failing entityId becomes 0.
                spInfoRepository.entityId ?: 0L
            } catch (ignored: Exception) {
                0L
            },
            session.entryPointId?.toString() ?: "",
            session.todoId?.toString() ?: ""
        )
        return sessionManager
    }

    /**
     * UserPermissionManager is passed as a Provider and is resolved when first needed. The manager
     * gets its own IO scope with a SupervisorJob, so one failed child coroutine does not cancel
     * the rest.
     */
    @Provides
    @Singleton
    fun provideProAccountAccessManager(
        userPermissionManager: Provider<UserPermissionManager>,
        dispatcherProvider: DispatcherProvider
    ): ProAccountAccessManager = ProAccountAccessManager(
        userPermissionManager,
        dispatcherProvider = dispatcherProvider,
        CoroutineScope(dispatcherProvider.IO + SupervisorJob())
    )

    @Provides
    @Singleton
    fun provideSqliteOpenHelper(@ApplicationContext context: Context): LeadDatabaseHelper {
        return LeadDatabaseHelper.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideUserAttributeService(
        leadsClientConfiguration: LeadsClientConfiguration,
        leadsPermissionLogger: AnalyticsEventLogger,
    ): UserAttributeService = UserAttributeService(leadsClientConfiguration, leadsPermissionLogger)

    @Provides
    fun provideMessagingAnalyticsLogger(
        newRelicLogger: NewRelicLogger,
    ): MessagingAnalyticsLogger {
        // Unscoped, so each injection builds a new logger object with its own Main-dispatcher
        // scope. logEvent only forwards the name and properties to NewRelicLogger.recordEvent.
        return object : MessagingAnalyticsLogger {
            override val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

            override suspend fun logEvent(eventName: String, eventProperties: Map<String, Any>?) {
                newRelicLogger.recordEvent(eventName, eventProperties)
            }
        }
    }

    /**
     * DataStore allows only one active instance per file in a process, so this must stay a
     * singleton. When the file is corrupt, the handler logs this method's name and the exception
     * to Crashlytics and replaces the contents with empty preferences.
     */
    @Provides
    @Singleton
    @Named(value = "headerInterceptorDataStore")
    fun provideHeaderDataStore(@ApplicationContext context: Context, dispatcherProvider: DispatcherProvider, firebaseCrashlytics: FirebaseCrashlytics)
        : DataStore<Preferences> =
        PreferenceDataStoreFactory.create(corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                firebaseCrashlytics.log("provideHeaderDataStore")
                firebaseCrashlytics.recordException(it)
                emptyPreferences()
            }
        ),
            scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("headerInterceptorDataStore") })

    /**
     * Same pattern as the header DataStore, backed by its own file named after the qualifier;
     * distinct file names keep the stores apart.
     */
    @Provides
    @Singleton
    @Named(value = "rateThisAppDataSource")
    fun provideRateThisAppDataSource(@ApplicationContext context: Context, dispatcherProvider: DispatcherProvider, firebaseCrashlytics: FirebaseCrashlytics)
        : DataStore<Preferences> =
        PreferenceDataStoreFactory.create(corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                firebaseCrashlytics.log("provideRateThisAppDataSource")
                firebaseCrashlytics.recordException(it)
                emptyPreferences()
            }
        ),
            scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("rateThisAppDataSource") })

    /**
     * Returns the DAO from the singleton database, so every consumer uses the same database.
     */
    @Provides
    @Singleton
    fun provideProDao(haProDatabase: HAProDatabase): ReviewDao = haProDatabase.reviewDao()

    /**
     * The ReviewSummaryDao binding comes from the database's workingHoursDao() accessor.
     */
    @Provides
    @Singleton
    fun provideSubscriptionDao(haProDatabase: HAProDatabase): ReviewSummaryDao = haProDatabase.workingHoursDao()

    /**
     * Same corruption-handling DataStore pattern, with its own file.
     */
    @Provides
    @Singleton
    @Named(value = "bannerDataSource")
    fun provideBannerDataSource(@ApplicationContext context: Context, dispatcherProvider: DispatcherProvider, firebaseCrashlytics: FirebaseCrashlytics)
        : DataStore<Preferences> =
        PreferenceDataStoreFactory.create(corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                firebaseCrashlytics.log("provideBannerDataSource")
                firebaseCrashlytics.recordException(it)
                emptyPreferences()
            }
        ),
            scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("bannerDataSource") })

    /**
     * Same pattern again, with a separate file for this qualifier.
     */
    @Provides
    @Singleton
    @Named(value = "subscriptionBudgetDataSource")
    fun provideSubscriptionBudgetDataSource(@ApplicationContext context: Context, dispatcherProvider: DispatcherProvider, firebaseCrashlytics: FirebaseCrashlytics)
            : DataStore<Preferences> =
            PreferenceDataStoreFactory.create(corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = {
                    firebaseCrashlytics.log("provideSubscriptionBudgetDataSource")
                    firebaseCrashlytics.recordException(it)
                    emptyPreferences()
                }
            ),
            scope = CoroutineScope(dispatcherProvider.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("subscriptionBudgetDataSource") })

    /**
     * Created once from the Application and attached to the Segment client in provideAnalytics.
     */
    @Provides
    @Singleton
    fun provideSprigDestination(application: Application) = SprigDestination(application)

    @Provides
    @Singleton
    fun provideGeocoder(@ApplicationContext context: Context): Geocoder {
        // Uses the first, highest-priority locale of the configuration at creation time; a later
        // locale change does not rebuild this singleton.
        return Geocoder(context, context.resources.configuration.locales[0])
    }

    @Provides
    @Singleton
    fun providesFirebaseAnalytics(@ApplicationContext context: Context) = FirebaseAnalytics.getInstance(context)

    /**
     * AlRepository and SpInfoManager are passed as Providers, so the implementation can obtain
     * them when needed instead of at construction.
     */
    @Provides
    @Singleton
    fun provideUnauthorizedFramework(@ApplicationContext context: Context, alRepository: Provider<AlRepository>, spInfoManager: Provider<SpInfoManager>): UnauthorizedFramework {
        return UnauthorizedFrameworkImpl(context, spInfoManager, alRepository)
    }

    /**
     * Given an application context, Glide.with returns a RequestManager tied to the application
     * lifecycle, not to a screen.
     */
    @Provides
    @Singleton
    fun provideGlide(@ApplicationContext context: Context) = Glide.with(context)

    @Provides
    @Singleton
    @Named("USER_AGENT")
    fun provideUserAgent(@ApplicationContext context: Context) = run {
        // Fields are separated by ';' and the last field has no trailing separator.
        val userAgent = StringBuilder()
        // If any step throws, the catch logs it and the builder keeps what was appended so far, so
        // the result may be truncated but is never absent.
        try {
            userAgent.append("AppName=pro android;")
            userAgent.append("AppId=" + context.getString(R.string.r_application_id) + ";")
            userAgent.append("Platform=android;")
            // URLEncoder turns spaces into '+', so a model "Model A1" becomes "Model+A1".
            userAgent.append("Model=" + URLEncoder.encode(Build.MODEL, "utf-8") + ";")
            userAgent.append("OSVersion=" + URLEncoder.encode(Build.VERSION.RELEASE, "utf-8") + ";")
            userAgent.append("Carrier=" + EnvUtils.getCarrierUrlEncoded(context) + ";")
            userAgent.append("AppVersion=" + EnvUtils.getVersionName(context))
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error creating user agent")
        }

        userAgent.toString()
    }

    @Provides
    @Singleton
    fun provideQuickMessageUseCase(messagesCountRepository: MessageCountRepository, dispatcherProvider: DispatcherProvider) : QuickMessageUseCase {
        // The use case runs its work on the IO context from the shared DispatcherProvider.
        return QuickMessageUseCase(messageCountRepository = messagesCountRepository, coroutineContext = dispatcherProvider.IO)
    }

    @Provides
    @Singleton
    fun provideFusedLocationClient(
        @ApplicationContext context: Context
    ) : FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    @Singleton
    fun provideProsMessagesCountRepository(unreadMessagesRepository: UnreadMessagesRepository): MessageCountRepository {
        // Returns the UnreadMessagesRepository singleton itself, so both types resolve to one
        // object.
        return unreadMessagesRepository
    }

    @Provides
    @Singleton
    fun provideIntercom(): Intercom = Intercom.client()

    @Provides
    @Singleton
    fun provideMarkwon(@ApplicationContext context: Context): Markwon = Markwon.create(context)

    /**
     * The legacy service locator, built once; its managers that Hilt builds come from Hilt, the
     * others (LeadDetailsManager, TasksAndGeosManager ...) are built by it.
     */
    @Provides
    @Singleton
    fun provideManagerFactory(
        @ApplicationContext context: Context,
        httpClientConfig: HttpClientConfig2
    ): ManagerFactory = ManagerFactory.init(context, null, object : UnifiedOkhttp3Framework {
        // Property initializers run once, when the object is created, so the adapter keeps the
        // interceptor and authenticator HttpClientConfig2 held at that moment.
        override val interceptor = httpClientConfig.interceptor
        override val authenticator = httpClientConfig.authenticator
    })

    /**
     * Scoped, so every consumer shares the first value read from the factory. The unscoped
     * providers below re-read their factory property on each injection.
     */
    @Provides
    @Singleton
    fun provideLeadDetailsManager(managerFactory: ManagerFactory): LeadDetailsManager =
        managerFactory.leadDetailsManager

    @Provides
    fun provideTasksAndGeosManager(managerFactory: ManagerFactory): TasksAndGeosManager =
        managerFactory.tasksAndGeosManager

    @Provides
    fun provideRepresentativeManager(managerFactory: ManagerFactory): RepresentativeManager =
        managerFactory.representativeManager

    @Provides
    fun provideOppCenterManager(managerFactory: ManagerFactory): OppCenterManager =
        managerFactory.oppCenterManager

    @Provides
    fun provideSegmentAnalyticsLogger(managerFactory: ManagerFactory): SegmentAnalyticsLogger =
        managerFactory.segmentAnalyticsLogger

    /**
     * Binds the interface to the same logger, so code asking for AnalyticsLoggable gets
     * ManagerFactory's segment logger.
     */
    @Provides
    fun provideAnalyticsLoggable(segmentAnalyticsLogger: SegmentAnalyticsLogger): AnalyticsLoggable =
        segmentAnalyticsLogger

    /**
     * Unscoped, so each injection receives a new DefaultCoroutineProvider.
     */
    @Provides
    fun provideCoroutineProvider(): CoroutineProvider = DefaultCoroutineProvider()

}
