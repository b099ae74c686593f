/*
 * Shows a local reminder notification for a lead, but only when the local push manager says the
 * guided-success call reminder should appear. `send` reads the message extras and launches a flow
 * in the injected scope on the IO dispatcher. The flow fetches the lead, asks the manager for a
 * decision, and handles only the first value before cancelling its own coroutine. For a positive
 * decision it checks the logged-in entity, then builds a routing intent that points at a
 * lead-details URI, wraps it in a PendingIntent and builds the notification. It then shows the
 * notification and clears the stored reminder for that lead.
 */
package com.norrino.pros.notification.notificationsender.localpush

import android.app.PendingIntent
import android.content.Context
import android.net.Uri

import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.notification.localpush.LocalPushRequestCode
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.entityId
import com.norrino.pros.notification.model.epId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.notification.notificationsender.PushNotificationSender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GuidedSuccessCallReminderLocalNotificationSender(
    private val localPushNotificationManager: LocalPushNotificationManager,
    private val leadDetailsManager: LeadDetailsManager,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {

    /**
     * Returns as soon as the flow is launched, and the notification appears later, if at all.
     */
    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        val soundName = message.getString("sound")
        // `toLong` throws NumberFormatException for a non-numeric value, and it does so here on
        // the caller's thread before the flow exists, so the flow's `catch` never sees it.
        val entityId = message.getString("entity_id").toLong()
        val notificationTitle = message.getString("title")
        val notificationMessageBody = message.getString("message")
        // The same parsing rule applies here, and this id is used both to fetch the lead and to
        // remove the reminder afterwards.
        val leadId = message.getString("leadId").toLong()

        flow {
            // The blocking lookup runs on the IO dispatcher because `flowOn` moves all upstream
            // work there.
            emit(leadDetailsManager.getLead(leadId).blockingGet())
        }.flatMapLatest { lead ->
            localPushNotificationManager.shouldShowGuidedSuccessCallReminder(lead!!)
        }.onEach { shouldShow ->
            if (shouldShow) {
                // A mismatch throws inside `onEach`, so the `catch` below logs it, nothing is
                // shown and the reminder is left in place.
                if (loggedInEntityId != entityId) {
                    throw IncorrectEntityIdException(entityId, loggedInEntityId)
                } else {
                    val intent = addNotificationExtras(
                        message,
                        RoutingActivity.createIntent(context).apply {
                            // The deep-link URI is attached as the intent's data, so
                            // RoutingActivity receives the lead-details route together with the
                            // notification extras.
                            data = buildLeadDetailsUri(message)
                        }
                    )
                    // The same fixed value serves as the PendingIntent request code and as the id
                    // passed to `showNotification`.
                    val requestCode = REQUEST_CODE
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntentFlags.pendingIntentFlags(true)
                    )

                    // Every value goes through `toString`, so the map holds only strings, and its
                    // "title" entry uses the same empty-title fallback as the builder.
                    val analyticsData = mapOf(
                        "pushLink" to message.pushLink().toString(),
                        "srId" to message.srId().toString(),
                        "leadId" to message.leadId().toString(),
                        "spId" to message.spId().toString(),
                        "proType" to message.proType().toString(),
                        "todoId" to message.todoId().toString(),
                        "entityId" to message.entityId().toString(),
                        "templateID" to message.templateId().toString(),
                        "epId" to message.epId().toString(),
                        "title" to if (!StringUtils.isEmpty(
                                notificationTitle
                            )
                        ) notificationTitle else context.getString(R.string.full_app_name)
                    )

                    val builder = PushNotificationBuilder(
                        context,
                        title = if (!StringUtils.isEmpty(notificationTitle)) {
                            notificationTitle
                        } else {
                            context.getString(R.string.full_app_name)
                        },
                        message = notificationMessageBody,
                        pendingIntent = pendingIntent!!,
                        templateId = message.templateId().toString(),
                        epId = message.epId(),
                        extraTrackingData = analyticsData,
                    )

                    // The sound comes from the "sound" extra and must be set on the builder before
                    // `getNotification` is called.
                    val notificationSoundUri = builder.resolveSoundUri(soundName)
                    builder.updateNotificationSoundUri(notificationSoundUri)

                    proPushNotificationManager.showNotification(
                        context,
                        requestCode.toLong(),
                        builder.getNotification(),
                        analyticsData
                    )

                    // This runs only after the notification has been handed to the display, so a
                    // failure earlier in the block keeps the reminder.
                    localPushNotificationManager.removeGuidedSuccessCallReminder(
                        leadId,
                        removeTimes = false
                    )
                }
            }
            // Stop the flow once the first value has been handled.
            currentCoroutineContext().cancel()
        }.catch {
            // This logs any exception from the lookup, the decision flow or the block above at
            // debug level and ends the flow without rethrowing.
            timber.log.Timber.d(it.toString())
        }.cancellable().flowOn(dispatcherProvider.IO).launchIn(coroutineScope)
    }

    private fun buildLeadDetailsUri(message: NotificationExtrasReader): Uri {
        return Uri.parse(
            "https://office.example/app/h/${message.entityId()}/lead_details?leadId=${message.leadId()}&entry_point_id=$EP_ID&todo_id=${message.todoId()}"
        ).buildUpon().build()
    }

    companion object {
        /**
         * Sent as the entry_point_id query parameter of every URI this class builds.
         */
        const val EP_ID = "34277472"

        /**
         * Taken from the shared LocalPushRequestCode definitions and evaluated once when the
         * companion object is initialised.
         */
        val REQUEST_CODE =
            LocalPushRequestCode.GuidedSuccessCallReminder.code
    }
}
