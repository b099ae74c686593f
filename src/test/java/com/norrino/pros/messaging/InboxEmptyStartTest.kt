/*
 * Checks what the inbox shows for pro 49 when no conversation is put in ConversationsStore. The
 * @Before stubs the pro's record and messaging identity, start signs in and runs RoutingActivity
 * until it launches its next screen, and openInbox builds ProAppActivity on its INBOX destination.
 * The inbox is reached through the nav host's primary navigation fragment, an
 * InboxFragmentContainer, and then ProInboxFragment by its tag. The test polls until the
 * empty-state container shows, then checks its two strings and that the list is hidden.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment
import com.norrino.pros.untilTrue
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Messages tab of a pro with no conversations: its empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class InboxEmptyStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Gutters","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"49"}""")
    }

    private fun start() {
        app.spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The shell opened on its Messages tab, and the inbox in it. */
    private fun openInbox(): Pair<ProAppActivity, () -> ProInboxFragment?> {
        // The destination travels as the enum's ordinal, an Int, so reordering Destination changes
        // the number this extra carries.
        val intent = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.INBOX.ordinal)
        val activity = Robolectric.buildActivity(ProAppActivity::class.java, intent).setup().get()
        // The hard cast throws if the nav host is missing, while the safe cast yields null until
        // the container is the primary navigation fragment.
        val container = {
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? InboxFragmentContainer
        }
        // Returning a lookup rather than the fragment lets callers poll until the tagged fragment
        // has been added.
        return activity to { container()?.childFragmentManager?.findFragmentByTag(ProInboxFragment.tag()) as? ProInboxFragment }
    }

    @Test
    fun aProWithNoConversationsSeesTheEmptyState() {
        start()
        val (_, inbox) = openInbox()
        // The chain is null until the fragment has a view, hence the comparison with true.
        untilTrue { inbox()?.view?.findViewById<View>(R.id.noMessageContainer)?.isShown == true }
        val view = inbox()!!.requireView()
        assertEquals(app.getString(R.string.inbox_empty_title), view.findViewById<TextView>(R.id.no_messages_title).text.toString())
        assertEquals(app.getString(R.string.inbox_empty_message), view.findViewById<TextView>(R.id.no_messages_body).text.toString())
        assertTrue(!view.findViewById<View>(R.id.inbox_recycler).isShown)
    }
}
