package com.norrino.pros.notification.notificationsender

import android.content.Context
import android.content.Intent

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.errors.InvalidLeadIdException
import com.norrino.pros.notification.model.NotificationExtrasReader
import com.norrino.pros.notification.model.getEntityId
import com.norrino.pros.notification.model.getEpId
import com.norrino.pros.notification.model.getLeadId
import com.norrino.pros.notification.model.getProType
import com.norrino.pros.notification.model.getPushLink
import com.norrino.pros.notification.model.getSpId
import com.norrino.pros.notification.model.getSrId
import com.norrino.pros.notification.model.getTemplateId
import com.norrino.pros.notification.model.getTitle
import com.norrino.pros.notification.model.getTodoId

/**
 * Knows how to send push notifications.
 */
@Instrumented
interface PushNotificationSender {

    /**
     * Copies the message fields onto the intent and marks it as coming from a notification.
     * putExtra returns the same Intent, so the caller's intent is changed in place and callers can
     * ignore the return value. Renaming a key changes what the opened screen receives.
     */
    fun addNotificationExtras(
        message: NotificationExtrasReader,
        intent: Intent
    ): Intent {
        val intent = intent
            .putExtra("entry_point_id", getEpId(message))
            .putExtra("todo_id", getTodoId(message))
            .putExtra("title", getTitle(message))
            .putExtra("template_id", getTemplateId(message))
            .putExtra("lead_id", getLeadId(message))
            .putExtra("is_from_notification", true)
            .putExtra("pushLink", getPushLink(message))
            .putExtra("srId", getSrId(message))
            .putExtra("spId", getSpId(message))
            .putExtra("proType", getProType(message))
            .putExtra("entityId", getEntityId(message))

        return intent
    }

    /**
     * Implementations may reject a push by throwing, or return without showing anything when the
     * type is disabled.
     */
    @Throws(InvalidLeadIdException::class, IncorrectEntityIdException::class)
    fun send(
        context: Context,
        message: NotificationExtrasReader,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    )
}
