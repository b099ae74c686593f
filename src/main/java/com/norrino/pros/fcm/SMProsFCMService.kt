/*
 * Handles Firebase Cloud Messaging traffic for the app. An incoming data message goes to one of
 * three handlers. Intercom payloads go to the Intercom client, Responsys payloads go to
 * EvdeNorManager, and everything else becomes a device notification through a sender picked by
 * template type, followed by an analytics event. Because the system creates the service, its app
 * dependencies come from a Hilt entry point on the application context, not from field injection.
 * A refreshed token goes to Intercom, is saved in the preference store and is then passed to
 * FCMManager.
 */
package com.norrino.pros.fcm

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evdenor.manager.EvdeNorManager
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.di.MessagingDependencies
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.errors.InvalidLeadIdException
import com.norrino.pros.notification.factory.PushNotificationBuilderFactory
import com.norrino.pros.notification.model.MessageExtrasNotificationData
import com.norrino.pros.notification.model.entryPointId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.title
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.intercom.android.sdk.push.IntercomPushClient
import timber.log.Timber

// The service discards the push notification if the user blocked notifications explicitly on the device level.
@Instrumented
class SMProsFCMService : FirebaseMessagingService() {

    /**
     * One Intercom client per service instance, used both for routing incoming pushes and for
     * registering new tokens.
     */
    private val intercomPushClient = IntercomPushClient()

    /**
     * On API 33 and up, a false result means the POST_NOTIFICATIONS permission is missing or the
     * leads channel is set to IMPORTANCE_NONE. The channel is created on the spot if it is
     * missing, and the result is true if it still cannot be found. Below API 33 the compat
     * manager's app-wide switch decides.
     */
    fun areNotificationsEnabled(): Boolean {
        val context = applicationContext
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isAllowed = context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
            if (!isAllowed) return false
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                manager.getNotificationChannel("LEADS_CHANNEL_ID")
                    ?: run {
                        // Only reached inside the TIRAMISU branch, which meets the API O
                        // requirement of ensureLeadsChannel.
                        ensureLeadsChannel(manager)
                    }
            channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * Leaves channel creation to PushNotificationBuilder and then reads the channel back by id.
     * The result is null if nothing was registered under that id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun ensureLeadsChannel(
        manager: NotificationManager
    ): NotificationChannel? {
        PushNotificationBuilder.createNotificationChannel(manager)
        return manager.getNotificationChannel("LEADS_CHANNEL_ID")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val entryPoint = EntryPoints.get(
            applicationContext,
            HiltEntryPoint::class.java
        )

        val dataMap = remoteMessage.data

        // Intercom payloads are checked first, so they never reach the Responsys check,
        // Crashlytics or the lead notification pipeline.
        if (intercomPushClient.isIntercomPush(dataMap)) {
            intercomPushClient.handlePush(application, dataMap)
            Timber.d("Intercom message received: $dataMap")
            return
        }
        Timber.d("Intercom message failed: $dataMap")


        // A message with an empty data map, such as a notification-only payload, is dropped
        // without any further work.
        if (dataMap.isNotEmpty()) {
            Timber.d("Push Notification Received: %s", dataMap.toString())
            // Responsys pushes return here, before the Crashlytics user id is set and before any
            // analytics event is sent.
            if (EvdeNorManager.getInstance(applicationContext).isResponsysPush(remoteMessage)) {
                EvdeNorManager.getInstance(applicationContext).handleMessage(remoteMessage)
                return
            }
            val spInfoRepository = entryPoint.getSpInfoRepository()

            val notificationData = MessageExtrasNotificationData(dataMap)
            // Falls back to -1 when no entity id is stored, so Crashlytics then gets the user id
            // "-1" and the sender gets -1.
            val entityId = spInfoRepository.getEntityId() ?: -1L
            entryPoint.getCrashlytics().setUserId(entityId.toString())
            Timber.v(notificationData.messageExtras.toString())

            // The template id is read as a long from the message extras, and its notification type
            // decides which sender the factory builds.
            val leadNotificationType =
                PushNotificationType.findByTemplateId(notificationData.getLong("template_id"))
            try {
                // Returning here skips both the notification and the "push received" analytics
                // event, but the Crashlytics user id has already been set.
                if (!areNotificationsEnabled()) return
                val notificationSender = PushNotificationBuilderFactory.getInstance().createSender(
                    leadNotificationType,
                    entryPoint.getSpInfoManager(),
                    entryPoint.getSpInfoRepository(),
                    entryPoint.getUpdateLeadNotificationFlowManager(),
                    entryPoint.getReviewsManager(),
                    entryPoint.getLeadDetailsManager(),
                    entryPoint.getDiProvider(),
                    entryPoint.getCrashlytics(),
                    entryPoint.getNotificationManagerHolder()
                )
                // The service itself is passed as the Context used for building the notification.
                notificationSender.send(
                    this,
                    notificationData,
                    entityId,
                    entryPoint.getPushNotificationManager()
                )

                // Only reached when send returns without throwing, so the event counts
                // notifications that were actually sent, not just received.
                entryPoint.getAnalyticsTracker().trackEvent(
                    eventName = RECEIVED,
                    additionalProperties = mapOf(
                        TITLE to notificationData.title(),
                        TEMPLATE_ID to notificationData.templateId(),
                        ENTRY_POINT_ID to notificationData.entryPointId(),
                        DESCRIPTION to RECEIVED,
                    )
                )
            } catch (e: InvalidLeadIdException) {
                // These two exception types are logged and swallowed, so no event is tracked for
                // them. Any other exception leaves onMessageReceived.
                Timber.e(e)
            } catch (e: IncorrectEntityIdException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The Intercom call sits outside the try, so a failure there escapes. A failure while saving
     * the token or notifying FCMManager is swallowed.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        intercomPushClient.sendTokenToIntercom(application, token)
        Timber.d("New Firebase token: %s", token)
        try {
            val entryPoint = EntryPoints.get(
                applicationContext,
                HiltEntryPoint::class.java
            )

            // The token is saved before FCMManager is told about it, so the stored value is
            // already current when onTokenRefreshed runs.
            entryPoint.getAppDataStore().put(
                stringPreferencesKey("PREFS_ANGI_LEADS_FIREBASE_TOKEN"),
                token,
            )
            entryPoint.getFcmManager().onTokenRefreshed(token)
        } catch (e: Exception) {
            // Failures while storing the token are ignored
        }
    }


    /**
     * Gives this service, which Hilt does not inject, access to singleton-scoped bindings through
     * EntryPoints.get on the application context. Only the getters are called in this class.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltEntryPoint {
        fun injectSpInfoRepository(spInfoRepository: SpInfoRepository)
        fun getSpInfoRepository(): SpInfoRepository

        fun injectSpInfoManager(spInfoManager: SpInfoManager)
        fun getSpInfoManager(): SpInfoManager

        fun injectCrashlytics(crashlytics: FirebaseCrashlytics)
        fun getCrashlytics(): FirebaseCrashlytics

        fun injectAnalyticsTracker(analyticsTracker: AnalyticsInterface)
        fun getAnalyticsTracker(): AnalyticsInterface

        fun injectFcmManager(fcmManager: FCMManager)
        fun getFcmManager(): FCMManager

        fun getPushNotificationManager(): PushNotificationManager

        fun getLeadDetailsManager(): LeadDetailsManager

        fun injectPushNotificationManager(pushNotificationManager: PushNotificationManager)

        fun getUpdateLeadNotificationFlowManager(): UpdateLeadNotificationFlowManager

        fun getAppDataStore(): PreferenceStore

        fun getDiProvider(): MessagingDependencies

        fun getReviewsManager(): ReviewsManager

        fun getNotificationManagerHolder(): PushNotificationDisplay
    }

    /**
     * Analytics event name and property keys. RECEIVED is both the event name and the value of the
     * description property.
     */
    companion object {
        const val TITLE = "title"
        const val TEMPLATE_ID = "templateId"
        const val ENTRY_POINT_ID = "entryPointId"
        const val DESCRIPTION = "description"
        const val RECEIVED = "push received"
    }
}
