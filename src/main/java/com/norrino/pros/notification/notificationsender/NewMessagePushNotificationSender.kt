/*
 * Turns an incoming new-message push payload into a displayed notification, but only when the
 * new-message notification type is enabled. The work runs in a coroutine launched on the injected
 * external scope with the IO dispatcher, so send returns before anything is built or shown. Inside
 * that coroutine it builds a deep-link intent wrapped in a PendingIntent and a notification
 * carrying tracking extras. It then records a PUSH_RECEIVED event and starts a lead sync for
 * logged-in users. The notification is shown only if messaging is enabled and the message's
 * channel is not the conversation currently open.
 */
package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.net.Uri

import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.entityId
import com.norrino.pros.notification.model.entryPointId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ApplicationScope
import com.norrino.sharedcomponents.logging.newrelic.NewRelicLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * activeConversationCache may be null, in which case no conversation ever counts as open. The
 * logger, scope and dispatcher have defaults that callers can replace.
 */
@Instrumented
class NewMessagePushNotificationSender(private val leadDetailsManager: LeadDetailsManager,
                                       private val spInfoManager: SpInfoManager,
                                       private val activeConversationCache: ActiveConversationCache?,
                                       private val proPushNotificationManager: PushNotificationDisplay,
                                       private val newRelicLogger: NewRelicLogger = NewRelicLogger(),
                                       private val externalScope: CoroutineScope = ApplicationScope.scope,
                                       private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
): PushNotificationSender {

    override fun send(context: Context, message: NotificationExtrasReader, loggedInEntityId: Long,
                      pushNotificationManager: PushNotificationManager) {
        // check the new message notification preference before sending push notification
        pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.NewMessage).takeIf { it }?.let {
            // The external scope ties this work to that scope's lifetime instead of the caller's,
            // and send itself does not wait for it.
            externalScope.launch(dispatcherProvider.IO) {
                val messageSid = message.getString("channelSid")
                // This is null when no cache is injected or nothing is cached. A null value never
                // equals a non-null messageSid, so it never suppresses the notification.
                val activeConversationSid = getActiveConversationId()

                var title = message.getString("title")

                val notificationMessage = message.getString("message")
                val intent = RoutingActivity.createIntent(context)
                intent.data = Uri.parse(message.pushLink())
                val notificationIntent = addNotificationExtras(message, intent)

                // Each value goes through toString, so a null getter result is stored as the text
                // "null" rather than being dropped. The title entry falls back to the app name
                // when the payload title is empty.
                val extras = mapOf(
                    "pushLink" to message.pushLink().toString(),
                    "srId" to message.srId().toString(),
                    "leadId" to message.leadId().toString(),
                    "spId" to message.spId().toString(),
                    "proType" to message.proType().toString(),
                    "todoId" to message.todoId().toString(),
                    "entityId" to message.entityId().toString(),
                    "templateID" to message.templateId().toString(),
                    "epId" to message.entryPointId().toString(),
                    "title" to if (!StringUtils.isEmpty(title)) title else context.getString(R.string.full_app_name),
                )

                // The request code is the channel sid's hash, so pushes from the same channel
                // share one PendingIntent slot while different channels get separate ones.
                val activityIntent = PendingIntent.getActivity(
                    context,
                    messageSid.hashCode(),
                    notificationIntent,
                    PendingIntentFlags.pendingIntentFlags(true)
                )

                // This applies the same empty-title fallback as the extras map, here to the title
                // that is actually displayed.
                if (title.isEmpty()) {
                    title = context.getString(R.string.full_app_name)
                }

                val notification = PushNotificationBuilder(
                    context,
                    title = title,
                    message = notificationMessage,
                    pendingIntent = activityIntent!!,
                    templateId = message.templateId().toString(),
                    epId = message.entryPointId(),
                    extraTrackingData = extras
                ).getNotification()

                // rendered uses exactly the three conditions that gate showNotification below, so
                // the logged value matches whether the notification is displayed.
                val isUserLoggedIn = spInfoManager.isLoggedIn()
                val isMessagingEnabled = spInfoManager.showTwilioMessaging()
                val isConversationAlreadyOpen = (messageSid == activeConversationSid)
                newRelicLogger.recordEvent(
                    "PUSH_RECEIVED", mapOf(
                        "templateId" to message.templateId().toString(),
                        "rendered" to (isUserLoggedIn && isMessagingEnabled && !isConversationAlreadyOpen),
                        "isUserLoggedIn" to isUserLoggedIn,
                        "isMessagingEnabled" to isMessagingEnabled,
                        "isConversationAlreadyOpen" to isConversationAlreadyOpen
                    )
                )
                // The lead sync is fire-and-forget. Its result is discarded, and onErrorComplete
                // turns failures into completion, so a failed sync does not stop the notification
                // below.
                if (spInfoManager.isLoggedIn()) {
                    leadDetailsManager.syncModifiedLeads()
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()

                    // This skips the notification while the user is already viewing that
                    // conversation. The channel sid hash is reused as the notification id, so
                    // messages from one channel share an id.
                    if (isMessagingEnabled && messageSid != activeConversationSid) {
                        proPushNotificationManager.showNotification(
                            context,
                            messageSid.hashCode().toLong(),
                            notification,
                            extraTrackingData = extras
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends while reading the cache and yields null when no cache was provided.
     */
    private suspend fun getActiveConversationId() = activeConversationCache?.get()

}
