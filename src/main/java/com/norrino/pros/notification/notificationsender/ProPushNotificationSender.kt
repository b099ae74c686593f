package com.norrino.pros.notification.notificationsender

import android.content.Context
import android.content.Intent
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.errors.IncorrectEntityIdException
import com.norrino.pros.notification.errors.InvalidLeadIdException
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.model.entryPointId
import com.norrino.pros.notification.model.todoId

interface ProPushNotificationSender {

    /**
     * Build and send out a notification using ProPushNotificationManager
     */
    @Throws(InvalidLeadIdException::class, IncorrectEntityIdException::class)
    fun sendNotification(
        context: Context,
        message: HaProMessage,
        loggedInEntityId: Long,
        pushNotificationManager: PushNotificationManager
    )

    /**
     * Writes both extras onto the given intent and returns that same instance, so callers can
     * chain it.
     */
    fun createNotificationIntent(message: HaProMessage, intent: Intent): Intent {
        intent.putExtra("entry_point_id", message.entryPointId)
        intent.putExtra("todo_id", message.todoId)
        return intent
    }
}
