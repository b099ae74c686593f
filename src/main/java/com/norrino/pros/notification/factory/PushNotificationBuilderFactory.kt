/*
 * Chooses and builds the push notification sender for an incoming notification type. One shared
 * factory is obtained through getInstance. createSender takes every collaborator that any sender
 * could need and passes each sender only the subset it uses. For new-lead and new-message types it
 * also calls notifyUpdate on the update-lead flow manager while building, so that side effect
 * happens at creation time, before the sender is used. Each call builds a fresh sender, and
 * nothing is cached between calls.
 */
package com.norrino.pros.notification.factory

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.di.MessagingDependencies
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.notification.notificationsender.ApptReminderNotificationSender
import com.norrino.pros.notification.notificationsender.InstantConnectNotificationSender
import com.norrino.pros.notification.notificationsender.NewEmailPushNotificationSender
import com.norrino.pros.notification.notificationsender.NewLeadPushNotificationSender
import com.norrino.pros.notification.notificationsender.NewMessagePushNotificationSender
import com.norrino.pros.notification.notificationsender.OppLeadNotificationSender
import com.norrino.pros.notification.notificationsender.ProWithoutReviewNotificationSender
import com.norrino.pros.notification.notificationsender.PushNotificationSender
import com.norrino.pros.notification.notificationsender.SameDayServicePushNotificationSender
import com.norrino.pros.notification.notificationsender.SpendingAlertNotificationSender
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager

@Instrumented
class PushNotificationBuilderFactory {
    companion object {
        /**
         * Extra key names; the template_id and lead_id values match the snake_case keys read by
         * the NotificationExtrasReader extensions templateId and leadId.
         */
        const val PUSH_NOTIFICATION_TEMPLATE_ID = "template_id"
        const val IS_FROM_PUSH_NOTIFICATION = "is_from_notification"
        const val PUSH_NOTIFICATION_LEAD_ID = "lead_id"
        const val PUSH_NOTIFICATION_TITLE = "title"

        private var pushNotificationBuilderFactoryInstance: PushNotificationBuilderFactory? = null

        /**
         * Creates the factory on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): PushNotificationBuilderFactory {
            if (pushNotificationBuilderFactoryInstance == null)
                pushNotificationBuilderFactoryInstance = PushNotificationBuilderFactory()
            return pushNotificationBuilderFactoryInstance as PushNotificationBuilderFactory
        }
    }

    /**
     * Returns a sender matched to the type. Callers must supply all dependencies even though most
     * branches ignore several: reviewsManager and spInfoRepository are read only by the
     * ProWithoutReview branch, and crashlytics only by NewEmail.
     */
    fun createSender(
        pushNotificationType: PushNotificationType,
        spInfoManager: SpInfoManager,
        spInfoRepository: SpInfoRepository,
        updateLeadNotificationFlowManager: UpdateLeadNotificationFlowManager,
        reviewsManager: ReviewsManager,
        leadDetailsManager: LeadDetailsManager,
        messagingInjector:MessagingDependencies,
        crashlytics: FirebaseCrashlytics,
        proPushNotificationManager: PushNotificationDisplay
    ): PushNotificationSender {
        // The branch is picked from the entry findByTemplateId returns for this type's templateId,
        // not from pushNotificationType directly. Any result not listed here falls to the else
        // branch, which builds a plain new-lead sender without calling notifyUpdate.
        return when (PushNotificationType.findByTemplateId(pushNotificationType.templateId)) {
            PushNotificationType.NewLead -> {
                // Called before the sender exists, so the update is signalled even if sending
                // later fails. The NewMessage branch does the same, while the else fallback does
                // not.
                updateLeadNotificationFlowManager.notifyUpdate()
                NewLeadPushNotificationSender(
                    proPushNotificationManager = proPushNotificationManager,
                    leadDetailsManager = leadDetailsManager,
                )
            }
            PushNotificationType.SDS -> {
                SameDayServicePushNotificationSender(
                    proPushNotificationManager = proPushNotificationManager,
                )
            }
            PushNotificationType.IC -> {
                InstantConnectNotificationSender(
                    proPushNotificationManager = proPushNotificationManager,
                )
            }
            // OL, OLChase and OLAccept share one sender class and differ only in the notifType
            // passed: DEFAULT, CHASE or ACCEPTED.
            PushNotificationType.OL -> {
                OppLeadNotificationSender(
                    leadDetailsManager = leadDetailsManager,
                    notifType = OppLeadNotificationSender.OppLeadNotifType.DEFAULT,
                    proPushNotificationManager = proPushNotificationManager
                )
            }
            PushNotificationType.OLChase -> {
                OppLeadNotificationSender(
                    leadDetailsManager = leadDetailsManager,
                    notifType = OppLeadNotificationSender.OppLeadNotifType.CHASE,
                    proPushNotificationManager = proPushNotificationManager
                )
            }
            PushNotificationType.OLAccept -> {
                OppLeadNotificationSender(
                    leadDetailsManager = leadDetailsManager,
                    notifType = OppLeadNotificationSender.OppLeadNotifType.ACCEPTED,
                    proPushNotificationManager = proPushNotificationManager
                )
            }
            PushNotificationType.NewEmail -> {
                NewEmailPushNotificationSender(
                    proPushNotificationManager = proPushNotificationManager,
                    leadDetailsManager = leadDetailsManager,
                    spInfoManager = spInfoManager,
                    crashlytics = crashlytics
                )
            }
            PushNotificationType.NewMessage -> {
                updateLeadNotificationFlowManager.notifyUpdate()
                // Also gets the active conversation cache from the messaging dependencies; this is
                // the only branch that reads messagingInjector.
                NewMessagePushNotificationSender(
                    leadDetailsManager = leadDetailsManager,
                    spInfoManager = spInfoManager,
                    activeConversationCache = messagingInjector.activeConversationCache,
                    proPushNotificationManager = proPushNotificationManager
                )
            }
            PushNotificationType.ApptReminder24hr -> {
                ApptReminderNotificationSender(
                    leadDetailsManager=leadDetailsManager,
                    proPushNotificationManager = proPushNotificationManager
                )
            }
            // Built exactly like the 24hr case, so the sender receives nothing telling it which
            // reminder window applies.
            PushNotificationType.ApptReminder2hr -> {
                ApptReminderNotificationSender(
                    leadDetailsManager=leadDetailsManager,
                    proPushNotificationManager = proPushNotificationManager
                )
            }
            PushNotificationType.ProWithoutReview -> {
                ProWithoutReviewNotificationSender(
                    reviewsManager =reviewsManager,
                    proPushNotificationManager = proPushNotificationManager,
                    spInfoRepository = spInfoRepository
                )
            }
            PushNotificationType.SpendingAlert -> {
                // Unlike the other branches, this passes ProPushNotificationManager.instance
                // rather than the proPushNotificationManager argument, and supplies spInfoManager
                // positionally.
                SpendingAlertNotificationSender(spInfoManager, ProPushNotificationManager.instance)
            }
            else -> NewLeadPushNotificationSender(
                proPushNotificationManager = proPushNotificationManager,
                leadDetailsManager = leadDetailsManager,
            )
        }
    }

}
