/*
 * Checks that PushNotificationBuilder puts a lead push on the leads channel, and that dismissing
 * the push sends an intent to OnCancelBroadcastReceiver with the ids and text it was built with.
 * Each test builds a push with a content PendingIntent it never fires. It then reads the delete
 * intent's saved Intent through the Robolectric shadow. The second test builds two pushes in a row
 * to check that the later one leaves the earlier one's extras as they were.
 */
package com.norrino.pros.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.notification.notificationsender.OnCancelBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationBuilderTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun buildsALeadPushOnTheLeadsChannelWhoseDismissalReachesTheCancelReceiver() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // The channel is created first because getNotificationChannel returns null for an unknown
        // id, and the importance assertion would then throw.
        PushNotificationBuilder.createNotificationChannel(manager)
        val open = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

        val notification = PushNotificationBuilder(
            context, "New lead", "Kitchen remodel in 60601", open, "12", "34",
            mapOf(PushNotificationBuilder.LEAD_ID to "56")
        ).buildNotification()

        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(PushNotificationBuilder.LEADS_CHANNEL_ID).importance)
        assertEquals(PushNotificationBuilder.LEADS_CHANNEL_ID, notification.channelId)
        assertEquals("New lead", notification.extras.getString(Notification.EXTRA_TITLE))
        val dismissed = shadowOf(notification.deleteIntent).savedIntent
        assertEquals(OnCancelBroadcastReceiver::class.java.name, dismissed.component?.className)
        // The fifth and sixth constructor arguments come back as TEMPLATE_ID and EP_ID, and the
        // map's LEAD_ID entry comes back as LEAD_ID.
        assertEquals("12", dismissed.getStringExtra(OnCancelBroadcastReceiver.TEMPLATE_ID))
        assertEquals("34", dismissed.getStringExtra(OnCancelBroadcastReceiver.EP_ID))
        assertEquals("56", dismissed.getStringExtra(PushNotificationBuilder.LEAD_ID))
    }

    @Test
    fun eachPushsDismissalCarriesItsOwnLeadAndText() {
        val open = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val first = PushNotificationBuilder(context, "New lead", "Kitchen remodel in 60601", open, "12", "34",
            mapOf(PushNotificationBuilder.LEAD_ID to "56")).buildNotification()
        val second = PushNotificationBuilder(context, "New lead", "Fence repair in 60602", open, "12", "34",
            mapOf(PushNotificationBuilder.LEAD_ID to "57")).buildNotification()

        // This is read after the second push is built, so "56" here shows that the two delete
        // intents, though built alike, keep separate extras.
        assertEquals("56", shadowOf(first.deleteIntent).savedIntent.getStringExtra(PushNotificationBuilder.LEAD_ID))
        val dismissed = shadowOf(second.deleteIntent).savedIntent
        assertEquals("57", dismissed.getStringExtra(PushNotificationBuilder.LEAD_ID))
        assertEquals("Fence repair in 60602", dismissed.getStringExtra(PushNotificationBuilder.MESSAGE))
    }
}
