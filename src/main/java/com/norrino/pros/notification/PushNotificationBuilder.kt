/*
 * Builds a high-priority notification on the leads channel from a title, a message and a
 * caller-supplied tap intent. It also attaches a delete intent that sends the notification's
 * identifiers and tracking extras to OnCancelBroadcastReceiver when the user dismisses it. A
 * custom sound set with withSound or updateNotificationSoundUri must be set before
 * buildNotification, because the sound is read only at build time. createNotificationChannel must
 * run first on API 26+ so that LEADS_CHANNEL_ID exists.
 */
package com.norrino.pros.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.notification.notificationsender.OnCancelBroadcastReceiver
import kotlin.jvm.JvmStatic

/**
 * Use this class to build a notification out of params
 */
@Instrumented
class PushNotificationBuilder(
  var context: Context,
  var title: String,
  var message: String,
  var pendingIntent: PendingIntent,
  var templateId: String,
  var epId: String,
  val extraTrackingData: Map<String, String>,
) {

  /**
   * Null means the notification falls back to the system default sound.
   */
  private var notificationSoundUri: Uri? = null

  /**
   * Each call builds a new Notification and creates its delete PendingIntent again.
   */
  fun getNotification(): Notification {
    return buildNotification()
  }

  fun buildNotification(): Notification {
    // setLights takes a colour, 750 ms on and 500 ms off. PRIORITY_MAX applies below API 26, where
    // channel importance does not. setAutoCancel removes the notification when tapped.
    val notificationCompatBuilder =
      NotificationCompat.Builder(context, LEADS_CHANNEL_ID).setSmallIcon(R.drawable.notification)
          .setContentTitle(title)

          .setStyle(
              NotificationCompat.BigTextStyle().bigText(message)
          ).setContentText(message).setContentIntent(pendingIntent)

          .setDeleteIntent(createContentIntent()).setPriority(NotificationCompat.PRIORITY_MAX)
          .setLights(0xF99100, 750, 500).setAutoCancel(true)

    // With a custom sound, only vibration is left to defaults, because DEFAULT_SOUND in
    // setDefaults would override setSound. With no sound, both the default sound and vibration are
    // used.
    notificationSoundUri?.let { soundUri ->
      notificationCompatBuilder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
      notificationCompatBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
    } ?: notificationCompatBuilder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)

    return notificationCompatBuilder.build()
  }

  fun createContentIntent(): PendingIntent {
    val data = extraTrackingData

    // Keys missing from extraTrackingData give null values, which are still put as extras.
    val pushLink = data[PUSH_LINK]
    val srId = data[SR_ID]
    val leadId = data[LEAD_ID]
    val spId = data[SP_ID]
    val ptroType = data[PRO_TYPE]
    val todoId = data[TODO_ID]
    val entityId = data[ENTITY_ID]

    val intent = Intent(context, OnCancelBroadcastReceiver::class.java)
    // The template and ep id extras use OnCancelBroadcastReceiver's key constants and the others
    // use this class's keys. The receiver must read each extra with the matching key.
    intent.putExtra(OnCancelBroadcastReceiver.TEMPLATE_ID, templateId)
    intent.putExtra(TITLE, title)
    intent.putExtra(OnCancelBroadcastReceiver.EP_ID, epId)
    intent.putExtra(PUSH_LINK, pushLink)
    intent.putExtra(SR_ID, srId)
    intent.putExtra(LEAD_ID, leadId)
    intent.putExtra(SP_ID, spId)
    intent.putExtra(PRO_TYPE, ptroType)
    intent.putExtra(TODO_ID, todoId)
    intent.putExtra(ENTITY_ID, entityId)
    intent.putExtra(MESSAGE, message)

    // PendingIntents that differ only in extras are treated as the same intent, so the request
    // code is hashed from the content to keep each notification's delete intent distinct. Two
    // notifications with equal content share one PendingIntent.
    val requestCode = listOf(templateId, epId, title, message, extraTrackingData).hashCode()

    return PendingIntent.getBroadcast(
        context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * Resolves a raw sound resource from the sound key, dropping dashes and the ".wav" extension
   */
  fun resolveSoundUri(soundKey: String): Uri? {
    // For example, "new-lead.wav" becomes "newlead". ".wav" is removed wherever it appears, not
    // only at the end.
    val name = soundKey.replace("-", "")
        .replace(".wav", "")

    // getIdentifier returns 0 when no raw resource has that name, which leads to the null result
    // and therefore the default sound.
    val resourceId = context.resources.getIdentifier(name, "raw", context.packageName)
    return if (resourceId > 0) {
      Uri.parse("android.resource://${context.packageName}/$resourceId")
    } else null
  }

  /**
   * Sets notification sound from a raw resource, expects only name of sound
   * A resource is represented by R.raw.sound_key
   *
   * @param soundName sound key to set
   */
  fun withSound(soundName: String): PushNotificationBuilder {
    // If the name cannot be resolved, any previously set sound is cleared to null. The method
    // returns this so calls can be chained.
    this.notificationSoundUri = resolveSoundUri(soundName)
    return this
  }

  /**
   * Passing null restores the default sound and vibration behaviour in buildNotification.
   */
  fun updateNotificationSoundUri(newNotificationSoundUri: Uri?) {
    this.notificationSoundUri = newNotificationSoundUri
  }

  companion object {
    const val TITLE = "title"

    const val EP_ID = "epId"
    const val PUSH_LINK = "pushLink"
    const val SR_ID = "srId"
    const val LEAD_ID = "leadId"
    const val SP_ID = "spId"
    const val PRO_TYPE = "proType"
    const val TODO_ID = "todoId"
    const val ENTITY_ID = "entityId"
    const val TEMPLATE_ID = "templateID"
    const val MESSAGE = "message"

    @JvmStatic
    fun createNotificationChannel(notificationManager: NotificationManager) {

      // Create the NotificationChannel, but only on API 26+ because
      // the NotificationChannel class is new and not in the support library
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
          LEADS_CHANNEL_ID, "Leads", importance
        )
        channel.description = "Lead Notifications"

        // Calling this again with the same channel id does not change the importance of an
        // existing channel.
        notificationManager.createNotificationChannel(channel)
      }
    }

    const val LEADS_CHANNEL_ID = "LEADS_CHANNEL_ID"
  }
}
