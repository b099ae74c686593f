/*
 * Declares the app-wide service locator: one interface that exposes managers, DAOs, key-value
 * stores, network frameworks and platform clients, plus a companion that holds a single
 * process-wide instance. The first call to init builds a DefaultManagerFactory from the
 * application context and the optional environment and networking arguments, and every later call
 * returns that same object. getInstance only reads the stored instance and fails until init or
 * setInstanceForTesting has run. Tests can swap in a fake or clear the slot, but code that kept a
 * reference from earlier still holds the old object.
 */
package com.norrino.pros.managerfactory

import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.evdenor.manager.EvdeNorManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.NetworkUtility
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.appmessage.AppMessageManager
import com.norrino.pros.appproperty.manager.AppPropManager
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoHelper
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoPersistenceHelper
import com.norrino.pros.connectivity.Connectivity
import com.norrino.pros.contactsmanager.ContactsManager
import com.norrino.pros.database.ActivityDAO
import com.norrino.pros.database.AppointmentDaoHelper
import com.norrino.pros.database.BulkSyncSpLeadDAO
import com.norrino.pros.database.DBOpenHelper
import com.norrino.pros.database.OppLeadMetadataDao
import com.norrino.pros.database.SpCalendarEventDAO
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.deeplink.ShortUrlManager
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.fcm.FCMManager
import com.norrino.pros.home.onboard.tasks.manager.OnBoardingCardManager
import com.norrino.pros.instantconnect.InstantConnectManager
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagingSourceCreator
import com.norrino.pros.leadsmanager.LeadsManager
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.opportunityleads.manager.OppLeadMessagingManager
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.phone.PhoneNumberManager
import com.norrino.pros.proalerts.manager.ProAlertsManager
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.webservice.ProfileWebService
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.reschedule.manager.NeedsRescheduleManager
import com.norrino.pros.reschedule.manager.RescheduleManager
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager
import com.norrino.pros.sessionlogger.webservice.SessionLoggerWebservice
import com.norrino.pros.settings.SettingsManager
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.settings.leadflowmanagement.LeadFlowManagementManager
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spendcontrol.manager.SpendControlManager
import com.norrino.pros.spendtarget.manager.SpendTargetManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
import com.norrino.pros.user.manager.UserManager
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.Gatekeeper
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.MapboxHelper
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.MessagingInjector
import com.norrino.sharedcomponents.PhoneProvider
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.UnifiedEnvironment
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import com.stripe.android.Stripe

import kotlin.jvm.JvmStatic

import ru.noties.markwon.Markwon

/**
 * Implementations supply each dependency as a property, so callers can only read the val members
 * through this type, while the var members can also be reassigned through it.
 */
interface ManagerFactory {
    val app: Context
    val workManager: WorkManager
    val unreadMessagesRepository: UnreadMessagesRepository
    val instantConnectManager: InstantConnectManager
    val versionComparator: VersionComparator
    val appMessageManager: AppMessageManager
    val appPropertyManager: AppPropertyManager
    val appKeyValueStore: KeyValueStore
    val appPropManager: AppPropManager
    val loginValuePropositionManager: LoginValuePropositionManager
    val evdeNorManager: EvdeNorManager
    val connectivity: Connectivity
    val oppLeadManager: OpportunityLeadManager
    val zipPromptManager: ZipPromptManager
    val spLeadDao: SpLeadDAO
    val spInfoDao: SpInfoDao
    val rootDetector: RootDetector
    val phoneNumberManager: PhoneNumberManager
    val mapboxHelper: MapboxHelper
    val shortUrlManager: ShortUrlManager
    val actionRuleManager: ActionRuleManager
    val spInfoManager: SpInfoManager
    val gatekeeper: Gatekeeper
    val onBoardingCardManager: OnBoardingCardManager
    /**
     * These three framework references are nullable vars, so an implementation may hold none of
     * them and callers must handle null; init passes the same optional values straight into the
     * constructor.
     */
    var unifiedConnectionFramework: UnifiedConnectionFramework?
    var unifiedOkhttp3Framework: UnifiedOkhttp3Framework?
    var messagingInjector: MessagingInjector?
    val sessionLoggerManager: SessionLoggerManager
    val db: HAProDatabase
    val spendControlManager: SpendControlManager
    val spendTargetManager: SpendTargetManager
    /**
     * Nullable and settable, so a trigger can be stored here and cleared later by assigning null.
     */
    var pendingAppRatingTrigger: RateThisAppTriggers?
    val hasPendingAppRatingTrigger: Boolean
    val eventLogger: EventLogger
    val dateUtility: DateUtility
    val profileManager: ProfileManager
    val statsManager: StatsManager
    val sessionLoggerWebservice: SessionLoggerWebservice
    val testSettings: TestSettings
    val stripe: Stripe
    val networkUtility: NetworkUtility
    val profileWebService: ProfileWebService
    val reviewsManager: ReviewsManager
    val oldDb: DBOpenHelper
    val clientConversationDataSource: ClientConversationDataSource
    val clientIdRepo: ClientIdentificationRepository
    val pushNotificationManager: PushNotificationManager
    val proPushNotificationManager: ProPushNotificationManager
    val fcmManager: FCMManager
    val userAgent: String
    val markwon: Markwon
    val leadFlowManager: LeadFlowManagementManager
    val leadFlowRefactoredManager: LeadFlowManagementRefactoredManager
    val periodicSyncManager: PeriodicSyncManager
    val calendarManager: CalendarManager
    val calendarEventDao: SpCalendarEventDAO
    val bulkSyncSpLeadDao: BulkSyncSpLeadDAO
    val appointmentDaoHelper: AppointmentDaoHelper
    val reschedulingManager: RescheduleManager
    val paymentManager: PaymentManager
    val proAlertsManager: ProAlertsManager
    val tasksAndGeosManager: TasksAndGeosManager
    val leadActivityDao: ActivityDAO
    val leadDetailsManager: LeadDetailsManager
    val leadsManager: LeadsManager
    val crashlytics: FirebaseCrashlytics
    val nameDisplayPreference: String
    val environmentManager: EnvironmentManager
    val onboardingManager: OnboardingManager
    val geoLocatorHelper: GeoLocatorHelper
    /**
     * These are builder types rather than finished requests, so callers configure and build each
     * Mapbox request themselves. Whether each read returns a new builder is up to the
     * implementation.
     */
    val mapboxStaticBuilder: MapboxStaticMap.Builder
    val mapboxDirectionsBuilder: MapboxDirections.Builder
    val confirmContactInfoHelper: ConfirmContactInfoHelper
    val confirmContactInfoPersistenceHelper: ConfirmContactInfoPersistenceHelper
    val needsRescheduleManager: NeedsRescheduleManager
    val contactsManager: ContactsManager
    val trackingUrlManager: TrackingUrlManager
    val abTestManager: ABTestManager
    val segmentAnalyticsLogger: SegmentAnalyticsLogger
    val updateLeadNotificationFlowManager: UpdateLeadNotificationFlowManager
    val sessionManager: SessionManager
    val conversationsClientTokenRepository: ConversationsClientTokenRepository
    val representativeManager: RepresentativeManager
    val oldApplicationSharedPrefs: SharedPreferences
    val pipelineLeadPagingSourceCreator: PipelineLeadPagingSourceCreator

    /**
     * Returns the LeadCaller that places calls to leads for the screen holding phoneProvider.
     */
    fun getLeadCaller(phoneProvider: PhoneProvider): LeadCaller

    /**
     * Settable through the interface, unlike most members, so screens can record the flag
     * directly.
     */
    var hasSeenSyncedCalendarConfirmation: Boolean

    val oppLeadMetadataDao: OppLeadMetadataDao

    val oppLeadMessagingManager: OppLeadMessagingManager

    val settingsManager: SettingsManager

    val oppCenterManager: OppCenterManager

    val userManager: UserManager

    val localPushNotificationManager: LocalPushNotificationManager

    /**
     * Three separate KeyValueStore properties are declared (appKeyValueStore,
     * paymentsKeyValueStore and testSettingsKvStore), so callers choose the store for their area
     * by which property they read.
     */
    val paymentsKeyValueStore: KeyValueStore

    val testSettingsKvStore: KeyValueStore

    fun setLeadPauseLastAnswer(entityId: Long, answerId: Long)

    fun clearSharedPreferencesOnLogout()

    fun clearCoachMarks()

    companion object Util {

        // @Volatile makes a write from one thread visible to the others. Both the unlocked first
        // read in init and the read in getInstance depend on this.
        @Volatile
        private var instance: ManagerFactory? = null

        // Every argument after app defaults to null. Once an instance exists, later calls ignore
        // all of their arguments, including a different defaultEnv, and return the existing
        // factory unchanged.
        fun init(
            app: Context,
            defaultEnv: EnvironmentManager.Environment? = null,
            unifiedOkhttp3Framework: UnifiedOkhttp3Framework? = null,
            unifiedConnectionFramework: UnifiedConnectionFramework? = null,
            unifiedEnvironment: UnifiedEnvironment? = null,
            messagingInjector: MessagingInjector? = null
        ): ManagerFactory {
            // This is double-checked locking. The outer check avoids taking the lock once the
            // instance is set, and the inner check stops two threads that both saw null from each
            // building a factory. For example, threads A and B both read null. A takes the lock,
            // builds the factory and stores it. B then takes the lock, finds A's instance and
            // returns it.
            return instance ?: synchronized(this) {
                instance ?: DefaultManagerFactory(
                    app,
                    defaultEnv,
                    unifiedOkhttp3Framework,
                    unifiedConnectionFramework,
                    unifiedEnvironment,
                    messagingInjector
                ).also {
                    // The instance is stored before the lock is released, so the next thread's
                    // inner check finds it and does not build a second factory.
                    instance = it
                }
            }
        }

        // Throws IllegalStateException instead of building a factory on demand, because it has no
        // Context to construct one with.
        @JvmStatic
        fun getInstance(): ManagerFactory {
            return instance
                ?: throw IllegalStateException("You must call init() or setInstanceForTesting() before calling getInstance()")
        }

        // Replaces whatever is held, including a factory built by init. Passing null has the same
        // effect as cleanUpForTesting. After a non-null instance is set, init returns it without
        // building anything.
        fun setInstanceForTesting(newInstance: ManagerFactory?) {
            synchronized(this) {
                instance = newInstance
            }
        }

        // After this call, getInstance throws until init or setInstanceForTesting runs again, and
        // the next init builds a new DefaultManagerFactory.
        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }
}
