package com.norrino.pros.notification.notificationsender

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.notification.PendingIntentFlagCheck
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.notification.model.todoId
import com.norrino.pros.notification.notificationmanager.ProPushNotificationManager

class HaPayReminderNotificationSender : ProPushNotificationSender {

  override fun createNotificationIntent(message: HaProMessage, intent: Intent): Intent =
      super.createNotificationIntent(message, intent)

  override fun sendNotification(
      context: Context,
      message: HaProMessage,
      loggedInEntityId: Long,
      pushNotificationManager: PushNotificationManager
  ) {

    // 1. Get data from payload
    val soundName = message.getStringExtra("sound")
    // If StringUtils.isEmpty reports this title empty, the builder gets the app's full name
    // instead.
    val title = message.getStringExtra("title")
    val msg = message.getStringExtra("message")

    // 2. Create the link to open LeadDetailsActivity on click
    val intent: Intent = LeadDetailsActivity2.createIntent(context, loggedInEntityId, false)
        .putExtra("entry_point_id", EP_ID)
        .putExtra("todo_id", message.todoId)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    val notID = REQUEST_CODE.toLong()
    // The override only delegates, so the returned intent comes from the ProPushNotificationSender
    // default implementation.
    val newNotificationIntent = createNotificationIntent(message, intent)
    val pendingNewNotificationIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(
          context,
          REQUEST_CODE,
          newNotificationIntent,
          PendingIntentFlagCheck.getPendingIntentFlag(isMutable = true)
      )
    } else {
      PendingIntent.getActivity(
          context,
          REQUEST_CODE,
          newNotificationIntent,
          PendingIntentFlagCheck.getPendingIntentFlag(isMutable = true)
      )
    }

    // 3. Create and show the notification
    val builder = ProNotificationBuilder(
        context,
        if (StringUtils.isEmpty(title)) context.getString(R.string.full_app_name) else title,
        msg,
        pendingNewNotificationIntent
    )
    // The payload's sound name is resolved to a URI and set before build(), so the built
    // Notification carries it.
    builder.setSound(builder.getSoundResourceUri(soundName))
    // This is read on every send, so a manager set later is picked up; with none set, a new
    // default manager is used.
    val proPushNotificationManager = ProPushNotificationManager.instance
    proPushNotificationManager.showNotification(context, notID, builder.build())
  }

  companion object {
    // Entry point id passed to LeadDetailsActivity2
    const val EP_ID = "34241132"
    /**
     * Serves as the PendingIntent request code and, converted to Long, as the notification id.
     */
    const val REQUEST_CODE: Int = 0
  }
}
