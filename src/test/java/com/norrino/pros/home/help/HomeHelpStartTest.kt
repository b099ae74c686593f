package com.norrino.pros.home.help

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's help card (a ComposeView of the design system's headline, button, body and link), from the start, on a
 * phone-sized screen (Robolectric's default 320x470 leaves the card, below the header, too little height for its link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class HomeHelpStartTest {

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The card's laid-out node that shows [text] (merged, as a reader of the screen sees it), if any. */
    private fun ProAppActivity.helpNode(text: String): SemanticsNode? {
        val root = findViewById<ComposeView>(R.id.homeHelpComposeView)?.getChildAt(0) as? ViewRootForTest ?: return null
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { node -> node.size.height > 0 && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    private fun ProAppActivity.tap(text: String) {
        helpNode(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theHelpCardShowsAndItsChatLinkOpensTheMessenger() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { app.helpNode("Chat with support") != null }
        assertTrue(app.helpNode("Need help? Contact us.") != null)
        assertTrue(app.helpNode("Visit our help center")!!.config.contains(SemanticsActions.OnClick))

        assertFalse(Intercom.client().messengerShown)
        app.tap("Chat with support")

        untilTrue { Intercom.client().messengerShown }
        assertTrue(Intercom.client().messengerShown)
    }
}
