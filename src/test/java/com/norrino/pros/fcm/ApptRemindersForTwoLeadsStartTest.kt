/*
 * Signs pro 49 in through the login screen and follows the sign-in into RoutingActivity. It then
 * hands SMProsFCMService two pushes that share template_id 8354 but differ in leadId, title and
 * message. The test checks that both notifications stay posted, so the second does not replace the
 * first. It also checks that each notification's tap carries the lead-board link with its own
 * leadId and the templateId. Each lead record the pushes name is put on StartBackend before the
 * pushes are delivered.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Pro 49, signed in from the login screen, gets the 24-hour appointment reminders of two of its leads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class ApptRemindersForTwoLeadsStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * A getter, so every read returns the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each call creates a new SMProsFCMService and passes it a RemoteMessage whose data bundle
     * holds the given pairs as strings.
     */
    private fun deliver(vararg data: Pair<String, String>) = Robolectric.buildService(SMProsFCMService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    /**
     * single() fails unless exactly one notification has the title; the result is the data URI of
     * the intent the notification's tap would send.
     */
    private fun tapLink(title: String) =
        shadowOf(notifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent).savedIntent.data.toString()

    @Test
    fun eachLeadKeepsItsOwnReminder() {
        // POST_NOTIFICATIONS is granted first so that the service can post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/platform/v1/users/pro49@example.com", """{"password":"secret","entityId":49,"claims":{"sub":"user-49","roles":[],"leads":{"sub":"user-49","business_access":[{"id":49,"roles":["AngiLeadsAdmin"]}]}}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is tapped only after MainViewModel stops initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The username field appears only after the sign-in screen is shown.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro49@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routed: Intent? = null
        // The intent the sign-in starts is kept once its component is RoutingActivity, so the
        // router is built with the same data and extras.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it }?.component?.className == RoutingActivity::class.java.name }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        // Routing is taken as finished once the router starts its own next activity.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // Both lead records exist on the backend before their pushes arrive.
        StartBackend.server.put("/resource/proandroid/sp-lead/49/lead/400001", """{"leadId":400001,"spId":49,"consumerFirstName":"Ada"}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/49/lead/400002", """{"leadId":400002,"spId":49,"consumerFirstName":"Bo"}""")
        // The two pushes differ only in leadId, title and message; template_id, entity_id and
        // proId are the same.
        deliver("template_id" to "8354", "leadId" to "400001", "entity_id" to "49", "proId" to "49",
            "title" to "Appointment with Ada tomorrow", "message" to "Ada at 9:00")
        deliver("template_id" to "8354", "leadId" to "400002", "entity_id" to "49", "proId" to "49",
            "title" to "Appointment with Bo tomorrow", "message" to "Bo at 11:00")

        // Both reminders stay, each opening its own lead
        assertEquals(2, notifications.size)
        // Example: leadId 400001 with template_id 8354 comes back as leadId=400001&templateId=8354
        // under /app/h/49.
        assertEquals("https://pros-portal.example/app/h/49/leads/lead-board?leadId=400001&templateId=8354", tapLink("Appointment with Ada tomorrow"))
        assertEquals("https://pros-portal.example/app/h/49/leads/lead-board?leadId=400002&templateId=8354", tapLink("Appointment with Bo tomorrow"))
    }
}
