/*
 * Builds high-priority, auto-cancelling lead notifications on one channel, which
 * createLeadsNotificationChannel must register on Android O and later before anything is posted. A
 * caller constructs the builder with a title, a message and a tap intent. It can then set a sound
 * by Uri or by raw resource name before calling build. The chosen sound decides the defaults: a
 * custom sound keeps only default vibration, otherwise the system sound plays too.
 */
package com.norrino.pros.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.norrino.pros.R

class ProNotificationBuilder(
    var context: Context,
    var title: String,
    var message: String,
    var pendingIntent: PendingIntent
) {

    companion object {

        const val LEADS_CHANNEL_ID = "LEADS_CHANNEL_ID"

        @JvmStatic
        fun createLeadsNotificationChannel(notificationManager: NotificationManager) {
            // Channels exist only from API 26; below that, the priority, sound and lights set on
            // each notification apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    LEADS_CHANNEL_ID,
                    "Leads",
                    NotificationManager.IMPORTANCE_HIGH
                )

                channel.description = "Lead Notifications"
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Null means no custom sound, so build falls back to the default sound.
     */
    private var notificationSoundUri: Uri? = null

    fun setSound(newNotificationSoundUri: Uri?) {
        notificationSoundUri = newNotificationSoundUri
    }

    /**
     * Returns this for chaining, unlike the Uri overload.
     */
    fun setSound(soundName: String): ProNotificationBuilder {
        notificationSoundUri = getSoundResourceUri(soundName)
        return this
    }

    /**
     * @return a Notification built for posting to for the device to receive.
     */
    fun build(): Notification {

        return buildPushNotification()
    }

    private fun buildPushNotification(): Notification {
        val notificationBuilder: NotificationCompat.Builder
        notificationBuilder =
            NotificationCompat.Builder(context, LEADS_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLights(0xF99100, 750, 500)
                .setAutoCancel(true)

        // A custom sound leaves out DEFAULT_SOUND, which would otherwise replace it.
        if (notificationSoundUri != null) {
            notificationBuilder.setSound(notificationSoundUri, AudioManager.STREAM_NOTIFICATION)
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        } else {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        }

        return notificationBuilder.build()
    }

    /**
     * takes a local file resource and build a Uri out of it
     *
     * @param soundKey
     * @return filepath Uri
     */
    fun getSoundResourceUri(soundKey: String): Uri? {
        // Strips hyphens and any ".wav" text to match raw resource naming, for example
        // "lead-alert.wav" becomes "leadalert".
        val normalizedKey = soundKey.replace("-", "").replace(".wav", "")
        // An unmatched name gives a null Uri, so setSound(String) clears any earlier sound and
        // build uses the default.
        val resId = context.resources.getIdentifier(normalizedKey, "raw", context.packageName)
        // resID == 0 if not found
        return if (resId > 0) Uri.parse("android.resource://" + context.packageName + "/" + resId) else null
    }
}
