/*
 * Shows a notification that opens the ratings-request screen. send checks the ProWithoutReview
 * setting and the repository's entityId, then calls reviewsManager.getRecentLeads(2, 1) and builds
 * the notification inside the subscription. The notification therefore appears only after that
 * call finishes, and send itself returns immediately. The success and error callbacks run the same
 * steps and the fetched result is never read, so the call only delays the notification. The
 * request code combines the stored entity id with the payload's template id.
 */
package com.norrino.pros.notification.notificationsender

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.app.PendingIntent
import androidx.core.net.toUri

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.entityId
import com.norrino.pros.notification.model.epId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.notificationmanager.PushNotificationDisplay
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.clampToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Instrumented
class ProWithoutReviewNotificationSender(
    private val reviewsManager: ReviewsManager,
    private val spInfoRepository: SpInfoRepository,
    private val proPushNotificationManager: PushNotificationDisplay
) : PushNotificationSender {

    /**
     * CheckResult is suppressed because the Disposable from subscribe is dropped; nothing can
     * cancel the pending work once send returns.
     */
    @SuppressLint("CheckResult")
    override fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    ) {
        // Check if pro-without-review notifications are enabled
        if (!pushNotificationManager.isNotificationTypeEnabled(PushNotificationType.ProWithoutReview)) {
            return
        }

        //Check if entityId received
        val entityId = spInfoRepository.entityId
        // A missing or -1 id exits quietly with no exception, unlike the lead senders; the id
        // comes from SpInfoRepository, not from the payload or loggedInEntityId.
        if (entityId == null || entityId == -1L) {
            return
        }

        // This templateId goes to the builder and the request code. The data map instead uses
        // message.templateId().
        val templateId = message.getLong("template_id")
        var title = message.getString("title")
        val body = message.getString("message")
        // Long product, e.g. entityId 12 and templateId 3 give 36; a templateId of 0 gives 0 for
        // every entity, and a product past Long range wraps without error.
        val requestCode = entityId * templateId


        // Fetch Recent Leads; the notification is shown on success and on error
        reviewsManager
            .getRecentLeads(2, 1)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    // Runs on the main thread because of observeOn, once per success emission; the
                    // emitted value is ignored.
                    val intent = RoutingActivity.createIntent(context).apply {
                        // Uses the payload's entityId for the path, which need not equal the
                        // repository value that passed the check above.
                        data = buildRatingsUri(message)
                    }

                    addNotificationExtras(message, intent)

                    val data = mapOf<String, String>(
                        "pushLink" to message.pushLink().toString(),
                        "srId" to message.srId().toString(),
                        "leadId" to message.leadId().toString(),
                        "spId" to message.spId().toString(),
                        "proType" to message.proType().toString(),
                        "todoId" to message.todoId().toString(),
                        "entityId" to message.entityId().toString(),
                        "templateID" to message.templateId().toString(),
                        "epId" to message.epId().toString(),
                        "title" to if (!StringUtils.isEmpty(title)) title else context.getString(
                            R.string.full_app_name
                        )
                    )
                    // The request code passes through clampToInt here but reaches showNotification
                    // below as the full Long.
                    val pendingIntent =
                        PendingIntent.getActivity(
                            context,
                            requestCode.clampToInt(),
                            intent,
                            PendingIntentFlags.pendingIntentFlags()
                        )

                    // Same fallback as the map's title, written as a length check; title is a
                    // captured var, so the reassignment outlives this callback.
                    title = if (title.length > 0) title else context.getString(R.string.full_app_name)

                    val notification =
                        PushNotificationBuilder(
                            context,
                            title,
                            body,
                            pendingIntent!!,
                            templateId.toString(),
                            message.epId(),
                            data
                        )
                            .getNotification()

                    // The same requestCode that keyed the PendingIntent is passed as the display
                    // id.
                    proPushNotificationManager.showNotification(
                        context,
                        requestCode,
                        notification,
                        data
                    )

            }, {
                    // Error path: the failure is swallowed and the same notification as on success
                    // is built, so a failed fetch never suppresses it.
                    val intent = RoutingActivity.createIntent(context).apply {
                        data = buildRatingsUri(message)
                    }

                    addNotificationExtras(message, intent)

                    // Identical to the success branch's map; a change to one branch has to be
                    // copied to the other or the two outcomes will differ.
                    val data = mapOf<String, String>(
                        "pushLink" to message.pushLink().toString(),
                        "srId" to message.srId().toString(),
                        "leadId" to message.leadId().toString(),
                        "spId" to message.spId().toString(),
                        "proType" to message.proType().toString(),
                        "todoId" to message.todoId().toString(),
                        "entityId" to message.entityId().toString(),
                        "templateID" to message.templateId().toString(),
                        "epId" to message.epId().toString(),
                        "title" to if (!StringUtils.isEmpty(title)) title else context.getString(
                            R.string.full_app_name
                        )
                    )

                    val pendingIntent =
                        PendingIntent.getActivity(
                            context,
                            requestCode.clampToInt(),
                            intent,
                            PendingIntentFlags.pendingIntentFlags()
                        )

                    title = if (title.length > 0) title else context.getString(R.string.full_app_name)

                    val notification =
                        PushNotificationBuilder(
                            context,
                            title,
                            body,
                            pendingIntent!!,
                            templateId.toString(),
                            message.epId(),
                            data
                        )
                            .getNotification()

                    // Same requestCode and display call as on success.
                    proPushNotificationManager.showNotification(
                        context,
                        requestCode,
                        notification,
                        data
                    )

            })
    }

    /**
     * Private; only the two callbacks above use it, and the result depends solely on the payload's
     * entityId.
     */
    private fun buildRatingsUri(message: NotificationExtrasReader): Uri {
        return "https://portal.example/app/h/${message.entityId()}/ratings/request".toUri().buildUpon()
                .build()
    }
}
