/*
 * Signs in pro 49, puts one lead into spLeadDao and opens the shell at the inbox destination.
 * Clicking the compose menu item must open a ComposeMessageBottomSheet listing that lead by full
 * name and task. Tapping the row must start ProMessageThreadActivity and close the sheet. It must
 * also leave in ConversationsStore a conversation whose participants are the pro and the lead. The
 * fragments are reached through nested fragment managers: the nav host, the inbox container,
 * ProInboxFragment, then the sheet.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.untilTrue
import com.obridex.androidmessaging.v2.inbox.ui.compose.ComposeMessageBottomSheet
import com.twilio.conversations.ConversationsStore
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the Messages tab's New message, the pro picks one of the leads and its conversation opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ComposeMessageStartTest {

    @Test
    fun theSheetListsTheProsLeadsAndPickingOneOpensItsConversation() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // No lead answer is stored on the server; the sheet's only lead comes from the row put
        // into spLeadDao below.
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Gutters","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"49"}""")
        app.spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // A lead the pro already holds on the device
        ManagerFactory.getInstance().spLeadDao.upsert(SpLead().apply {
            // The service provider id matches the signed-in pro's id 49.
            leadId = 1081; serviceProviderId = 49; consumerFirstName = "Ada"; consumerLastName = "Lovelace"
            taskDescription = "Clean the gutters"; leadCreateDateTime = Date()
        })

        val shell = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.INBOX.ordinal)).setup().get()
        // The container is looked up again on each call; the safe cast gives null while another
        // destination is primary.
        val container = {
            (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? InboxFragmentContainer
        }
        val inboxShown = { container()?.childFragmentManager?.findFragmentByTag(ProInboxFragment.tag())?.isResumed == true }
        untilTrue { inboxShown() && container()!!.isResumed } // the tab's menu is the activity's while the tab is resumed
        // Asserting the result makes the test fail here if the menu item was not found or handled.
        assertTrue(shadowOf(shell).clickMenuItem(R.id.menu_compose_message))

        val inbox = container()!!.childFragmentManager.findFragmentByTag(ProInboxFragment.tag()) as ProInboxFragment
        // The row is null until the sheet, its view and its list's first child all exist.
        val row = {
            (inbox.childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG) as? ComposeMessageBottomSheet)
                ?.view?.findViewById<RecyclerView>(R.id.other_users_list)?.getChildAt(0)
        }
        untilTrue { row()?.findViewById<TextView>(R.id.other_user_name)?.text?.toString() == "Ada Lovelace" }
        assertEquals("Clean the gutters", row()!!.findViewById<TextView>(R.id.task_description).text.toString())

        row()!!.performClick()
        // peekNextStartedActivity polls without using up the intent, so nextStartedActivity can
        // still take it on the next line.
        untilTrue { shadowOf(shell).peekNextStartedActivity() != null }
        val thread = shadowOf(shell).nextStartedActivity
        assertEquals(ProMessageThreadActivity::class.java.name, thread.component?.className)
        assertNull(inbox.childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG))
        // The conversation service made the conversation of the pro and the lead, which the thread opens
        val sid = thread.getStringExtra(ProMessageThreadActivity.CONVERSATION_SID_EXTRA)
        // List equality checks order too: first the pro's identity "49", the same one the /me
        // answer gives, then the lead's urn ending in lead id 1081.
        assertEquals(listOf("49", "urn:angi:homeowner-profile:leads:1081"),
            ConversationsStore.conversations.getValue(sid!!).participants.map { it.identity })
    }
}
