/*
 * Defines the contract a notification sender implements: send turns a payload into a shown
 * notification, and addNotificationExtras copies the payload's routing fields onto the tap intent.
 */
package com.norrino.pros.notification.notificationsender

import android.content.Context
import android.content.Intent

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.errors.InvalidLeadIdException
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.entityId
import com.norrino.pros.notification.model.epId
import com.norrino.pros.notification.model.leadId
import com.norrino.pros.notification.model.proType
import com.norrino.pros.notification.model.pushLink
import com.norrino.pros.notification.model.spId
import com.norrino.pros.notification.model.srId
import com.norrino.pros.notification.model.templateId
import com.norrino.pros.notification.model.title
import com.norrino.pros.notification.model.todoId

/**
 * Knows how to send push notifications.
 */
@Instrumented
interface PushNotificationSender {

    /**
     * Writes eleven extras, with is_from_notification always true, onto the given intent. putExtra
     * returns the same Intent, so the caller's intent is changed in place and the return value is
     * that same object. Extras play no part in Intent matching, so they never separate
     * PendingIntents.
     */
    fun addNotificationExtras(
        message: NotificationExtrasReader,
        intent: Intent
    ): Intent {
        val intent = intent
            .putExtra("entry_point_id", message.epId())
            .putExtra("todo_id", message.todoId())
            .putExtra("title", message.title())
            .putExtra("template_id", message.templateId())
            .putExtra("lead_id", message.leadId())
            .putExtra("is_from_notification", true)
            .putExtra("pushLink", message.pushLink())
            .putExtra("srId", message.srId())
            .putExtra("spId", message.spId())
            .putExtra("proType", message.proType())
            .putExtra("entityId", message.entityId())

        return intent
    }

    /**
     * Implementations may throw either declared exception, so a caller must be ready for send to
     * end early without showing anything.
     */
    @Throws(InvalidLeadIdException::class, IncorrectEntityIdException::class)
    fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    )
}
