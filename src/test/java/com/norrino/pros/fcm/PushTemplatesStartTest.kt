/*
 * Covers the push templates that SMProsFCMService turns into notifications for pro 49. A @Before
 * step signs the pro in through MainActivity and follows the sign-in into RoutingActivity. Most
 * tests deliver one or two pushes keyed by template_id and check, through assertTapOpens, the
 * notification's text and a tap intent that opens RoutingActivity on a given link with
 * is_from_notification set. The expected links differ in host and path by template, put 49 after
 * /app/h/, and may append ids such as pushLink, leadId, templateId or sroid. The last test instead
 * checks that a new-message push posts nothing while messaging is off.
 */
package com.norrino.pros.fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The push templates that the messaging service shows to pro 49, signed in from the login screen (pushes name the entity they are for),
 *  each with the text it carries and the link its tap hands the router. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class PushTemplatesStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * A getter, so each read sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Runs before every test, so each test starts with the pro signed in and already routed.
     */
    @Before
    fun signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // The gateway user's password matches the one typed below, so this sign-in succeeds.
        StartBackend.server.put("/gateway/platform/v1/users/pro49@example.com", """{"password":"secret","entityId":49,"claims":{"sub":"user-49","roles":[],"leads":{"sub":"user-49","business_access":[{"id":49,"roles":["AngiLeadsAdmin"]}]}}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is tapped only after MainViewModel stops initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro49@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routed: Intent? = null
        // The intent started by the sign-in is kept once its target is RoutingActivity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it }?.component?.className == RoutingActivity::class.java.name }
        // Fails here with a clear message if the wait ended on an intent for some other activity.
        assertEquals(RoutingActivity::class.java.name, routed?.component?.className)
        // Robolectric doesn't launch started intents, so the router is built from the kept intent
        // to run its routing.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        var opened: Intent? = null
        // The router's own next started activity marks the end of the sign-in flow.
        untilTrue { shadowOf(routing).nextStartedActivity?.also { opened = it } != null }
        assertTrue(opened != null) // routed on from the sign-in
    }

    /**
     * Each delivery uses a newly created service, with the pairs put into the message's data
     * bundle as strings.
     */
    private fun deliver(vararg data: Pair<String, String>) = Robolectric.buildService(SMProsFCMService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    /**
     * single() fails on a missing or repeated title, so titles must be unique within a test.
     */
    private fun shown(title: String) = notifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    /** Asserts the notification's text and that its tap opens the router on [link], marked as a push tap. */
    private fun assertTapOpens(title: String, text: String, link: String) {
        // The title lookup fails first if the notification was never posted.
        val notification = shown(title)
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent, read through the
        // Robolectric shadow without sending it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RoutingActivity::class.java.name, tap.component?.className)
        assertEquals(link, tap.data.toString())
        // The default is false, so a missing extra fails the check just as a false one would.
        assertTrue(tap.getBooleanExtra("is_from_notification", false))
    }

    @Test
    fun anInstantConnectPushOpensInstantConnect() {
        // Example: srOid 7101 and pushLink ic7101 give /app/h/49/ic?pushLink=ic7101; the srOid
        // does not show up in the link.
        deliver("template_id" to "8340", "srOid" to "7101", "entity_id" to "49", "proId" to "49",
            "pushLink" to "ic7101", "title" to "Instant Connect", "message" to "A homeowner wants to talk now")

        assertTapOpens("Instant Connect", "A homeowner wants to talk now", "https://pros-portal.example/app/h/49/ic?pushLink=ic7101")
    }

    @Test
    fun aSameDayServicePushOpensTheSameDayRequest() {
        // This push carries no proId, and its link uses a different host from the instant-connect
        // link, with pushLink sd7201 as the query.
        deliver("template_id" to "8310", "srOid" to "7201", "entity_id" to "49",
            "pushLink" to "sd7201", "title" to "Same-day request", "message" to "Leaking pipe, today")

        assertTapOpens("Same-day request", "Leaking pipe, today", "https://pros.example/app/h/49/sd?pushLink=sd7201")
    }

    @Test
    fun bothAppointmentRemindersOpenTheLeadOnTheLeadBoard() {
        // Both reminders below name lead 990, so its record is put first.
        StartBackend.server.put("/resource/proandroid/sp-lead/49/lead/990", """{"leadId":990,"spId":49,"consumerFirstName":"Ada"}""")
        deliver("template_id" to "8354", "leadId" to "990", "entity_id" to "49", "proId" to "49",
            "title" to "Appointment tomorrow", "message" to "Ada at 9:00")
        deliver("template_id" to "8355", "leadId" to "990", "entity_id" to "49", "proId" to "49",
            "title" to "Appointment in 2 hours", "message" to "Ada at 9:00")

        // Same lead with two template_ids: both stay posted, and their links differ only in
        // templateId.
        assertEquals(2, notifications.size)
        assertTapOpens("Appointment tomorrow", "Ada at 9:00", "https://pros-portal.example/app/h/49/leads/lead-board?leadId=990&templateId=8354")
        assertTapOpens("Appointment in 2 hours", "Ada at 9:00", "https://pros-portal.example/app/h/49/leads/lead-board?leadId=990&templateId=8355")
    }

    @Test
    fun aProWithoutReviewPushOpensTheReviewRequest() {
        // This push names only the entity, with no lead or request id.
        deliver("template_id" to "1430", "entity_id" to "49",
            "title" to "Ask for a review", "message" to "Reviews win you more jobs")

        untilTrue { notifications.isNotEmpty() } // shown once the recent leads are read
        // The link has a third host and carries no query.
        assertTapOpens("Ask for a review", "Reviews win you more jobs", "https://portal.example/app/h/49/ratings/request")
    }

    @Test
    fun aNewEmailPushOpensTheNewEmailOfTheSignedInPro() {
        // The push names no entity_id or proId, so the /h/49 in its link comes from the signed-in
        // pro.
        deliver("template_id" to "50598", "srOid" to "7301",
            "title" to "New email from Ada", "message" to "Can you come Tuesday?")

        assertTapOpens("New email from Ada", "Can you come Tuesday?", "https://portal.example/app/h/49/new_email_message")
    }

    @Test
    fun opportunityChaseAndAcceptedPushesOpenTheOpportunityWithTheirKind() {
        // srOid and srId are equal in each push, and the sroid in the link matches them; pushType
        // is CHASE for 8380 and ACCEPTED for 8370.
        deliver("template_id" to "8380", "srOid" to "6602", "srId" to "6602", "proId" to "49",
            "title" to "Still interested?", "message" to "Gutter cleaning is waiting")
        deliver("template_id" to "8370", "srOid" to "6603", "srId" to "6603", "proId" to "49",
            "title" to "Opportunity accepted", "message" to "Fence repair is yours")

        assertTapOpens("Still interested?", "Gutter cleaning is waiting", "https://pros-portal.example/app/h/49/opportunities?pushType=CHASE&sroid=6602")
        assertTapOpens("Opportunity accepted", "Fence repair is yours", "https://pros-portal.example/app/h/49/opportunities?pushType=ACCEPTED&sroid=6603")
    }

    @Test
    fun aWinJobPaymentReminderOpensItsLeadOnTheLeadBoard() {
        // The lead record is put before the push that names lead 991.
        StartBackend.server.put("/resource/proandroid/sp-lead/49/lead/991", """{"leadId":991,"spId":49,"consumerFirstName":"Bo"}""")
        deliver("template_id" to "60033", "leadId" to "991", "entity_id" to "49",
            "title" to "Get paid for Bo's job", "message" to "Send Bo a payment request")

        // Unlike the appointment reminders, this lead-board link has no templateId.
        assertTapOpens("Get paid for Bo's job", "Send Bo a payment request", "https://portal.example/app/h/49/leads/lead-board?leadId=991")
    }

    @Test
    fun aNewMessagePushShowsNothingWhileMessagingIsOff() {
        // Pro 49 holds no messaging attribute (user-attribute 201): messaging is off
        assertTrue(!app.spInfoManager.showTwilioMessaging)
        // Counts requests whose path ends in the pro's leads path, counted afresh on each call.
        val syncs = { StartBackend.server.received.count { it.path.endsWith("/49/leads") } }
        val before = syncs()
        deliver("template_id" to "80066", "channelSid" to "CH91", "title" to "New message",
            "message" to "Are you free Friday?", "pushLink" to "https://pro.tradesapp.example/channel/CH91")

        untilTrue { syncs() > before } // the push's lead sync, started just before it would be shown
        // After the sync is seen, a further second of wall-clock time passes, so a notification
        // posted late would still be caught by the check below.
        val quiet = System.currentTimeMillis() + 1000
        untilTrue { System.currentTimeMillis() >= quiet }
        // Only notifications with this title count, so any other notification doesn't fail the
        // test.
        assertTrue(notifications.none { it.extras.getString(Notification.EXTRA_TITLE) == "New message" })
    }
}
