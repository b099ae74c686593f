/*
 * Signs in pro 53 with the messaging attribute active and opens ProAppActivity straight at lead
 * details for lead 989. Tapping the message button must show an "Introduce yourself" header over
 * exactly three canned messages. The first message is built from the pro's contact first name, the
 * company name and the lead's task description. Tapping that option's parent must put its text
 * into a conversation held in ConversationsStore. Views are found by walking the whole window's
 * view tree, not one fragment's view.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import com.twilio.conversations.ConversationsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder

/** A pro who has not called or written to a lead yet is offered introductions in the new chat; a tap sends one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CannedRepliesStartTest {

    /**
     * The result is depth-first, each view before its children; a view that is not a group gives a
     * list of just itself.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    @Test
    fun anIntroductionPickedInANewChatIsSentToTheLead() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/53", """{"entityId":53,"entityHash":"h53","companyName":"Acme Windows","contactFirstName":"Sam","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-53"}]}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/53/201", """{"userId":53,"attributeTypeId":201,"active":true}""") // messaging
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"53"}""")
        // The lead details answer supplies the task description that the first introduction
        // quotes.
        StartBackend.server.put("/resource/proandroid/sp-lead/53/lead/989",
            """{"leadId":989,"serviceRequestId":5503,"spId":53,"consumerId":7089,"consumerFirstName":"Ada","consumerLastName":"Lovelace",
               "anytimePhone":"5559013","taskDescription":"Replace a window","status":2}""")
        app.spInfoManager.onLogIn("pro53@example.com", 53, "h53")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { app.spInfoManager.spInfo?.companyName == "Acme Windows" } // the start's sync of the pro's account
        ShadowGeocoder.setIsPresent(false)

        // The DESTINATION extra holds the enum's ordinal, and the lead id goes in as a Long under
        // "leadId".
        val shell = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 989L)).setup().get()
        fun shown() = (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        // isShown needs the button and all its ancestors to be visible, so the poll waits until it
        // can really be seen.
        untilTrue { shown()?.view?.findViewById<View>(R.id.ldInfoSectionMessageButton)?.isShown == true }
        shown()!!.requireView().findViewById<View>(R.id.ldInfoSectionMessageButton).performClick()

        // The lambda searches the tree again on each call, because the header only appears once
        // the sheet opens.
        val header = { shell.window.decorView.views().filterIsInstance<TextView>().firstOrNull { it.id == R.id.header && it.isShown } }
        untilTrue { header()?.text?.toString() == "Introduce yourself" }
        val options = shell.window.decorView.views().filterIsInstance<TextView>().filter { it.id == R.id.canned_message && it.isShown }
        assertEquals(3, options.size)
        // The expected text holds the contact first name and company name from the account answer,
        // and the task description from the lead answer.
        val introduction = "Hi Sam, this is Acme Windows. Thanks for reaching out about Replace a window. When is a good time to talk?"
        assertEquals(introduction, options.first().text.toString())

        (options.first().parent as View).performClick()
        // The exact introduction text is searched for in every conversation's message bodies.
        val sent = { ConversationsStore.conversations.values.flatMap { it.messagesList() }.firstOrNull { it == introduction } }
        untilTrue { sent() != null }
        assertEquals(introduction, sent())
    }

    /**
     * Messages with a null body are dropped.
     */
    private fun com.twilio.conversations.Conversation.messagesList() = messages.mapNotNull { it.body }
}
