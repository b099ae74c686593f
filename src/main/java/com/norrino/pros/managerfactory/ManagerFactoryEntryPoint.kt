/*
 * Declares one accessor for each dependency that code outside Hilt injection needs. Because it is
 * installed in SingletonComponent, fetching it from the application context returns an object
 * whose methods give that component's bindings. To add a dependency, add a method returning its
 * type; Hilt matches on the return type, not the method name.
 */
package com.norrino.pros.managerfactory

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.pros.connectivity.Connectivity
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.fcm.FCMManager
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository
import com.norrino.pros.leadsmanager.LeadsManager
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager
import com.norrino.pros.settings.SettingsManager
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.noties.markwon.Markwon

/**
 * The managers that Hilt builds: DefaultManagerFactory hands out these same singletons.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ManagerFactoryEntryPoint {
    /**
     * Every return type here must have a binding in SingletonComponent itself; a type bound only
     * in a narrower component, or not bound at all, fails the build.
     */
    fun appPropertyManager(): AppPropertyManager
    fun sessionManager(): SessionManager
    fun spInfoManager(): SpInfoManager
    fun environmentManager(): EnvironmentManager
    fun periodicSyncManager(): PeriodicSyncManager
    fun leadsManager(): LeadsManager
    fun reviewsManager(): ReviewsManager
    fun settingsManager(): SettingsManager
    fun eventLogger(): EventLogger
    fun crashlytics(): FirebaseCrashlytics
    /**
     * The database and its DAO are separate accessors, so callers that only need lead rows can
     * take spLeadDao without touching the database object.
     */
    fun db(): HAProDatabase
    fun spLeadDao(): SpLeadDAO
    fun pushNotificationManager(): PushNotificationManager
    fun fcmManager(): FCMManager
    fun oppLeadManager(): OpportunityLeadManager
    fun trackingUrlManager(): TrackingUrlManager
    fun leadFlowRefactoredManager(): LeadFlowManagementRefactoredManager
    fun geoLocatorHelper(): GeoLocatorHelper
    fun onboardingManager(): OnboardingManager
    fun profileManager(): ProfileManager
    fun sessionLoggerManager(): SessionLoggerManager
    fun localPushNotificationManager(): LocalPushNotificationManager
    fun rootDetector(): RootDetector
    fun leadCaller(): LeadCaller
    fun leadMessagingDetailsRepository(): LeadMessagingDetailsRepository
    fun conversationsClientTokenRepository(): ConversationsClientTokenRepository
    /**
     * This type comes from the messaging library, so like Markwon and FirebaseCrashlytics it needs
     * a provider binding rather than constructor injection.
     */
    fun clientConversationDataSource(): ClientConversationDataSource
    fun clientIdentificationRepository(): ClientIdentificationRepository
    fun connectivity(): Connectivity
    /**
     * Markwon is also a third-party class, so it is supplied by a provider method in the singleton
     * graph.
     */
    fun markwon(): Markwon
    fun updateLeadNotificationFlowManager(): UpdateLeadNotificationFlowManager
    fun unreadMessagesRepository(): UnreadMessagesRepository
    /**
     * Taking an accessor that is declared here is cheap, but any binding it pulls in is created
     * the first time one of these methods is called, not before.
     */
    fun analyticsInterface(): AnalyticsInterface
}
