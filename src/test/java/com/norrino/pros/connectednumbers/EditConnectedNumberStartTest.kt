package com.norrino.pros.connectednumbers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The connected numbers screen's edit page deletes a number: tapping a listed number opens its page, whose Delete asks
 * for confirmation in an alert dialog; confirming removes the number from the backend, and the list, loaded again,
 * no longer shows it and says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class EditConnectedNumberStartTest {

    private val numbers = "/gateway/service-provider-management/v1/all-call-tracker/pro-registered-phone-number"

    @Before
    fun signIn() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /**
     * The laid-out node showing [text] in the activity's window or, unless [screenOnly], an open dialog's (the add sheet),
     * if any. Each root is measured and laid out first, as Compose's test rules do: once a dialog has closed, the
     * activity's window (without focus here) runs no more layout passes of its own.
     */
    private fun ProAppActivity.node(text: String, screenOnly: Boolean = false, dialogOnly: Boolean = false): SemanticsNode? =
        ((if (dialogOnly) emptyList() else listOf(window.decorView)) +
            if (screenOnly) emptyList() else ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { it.composeRoots() }
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.size.height > 0 && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    node.config.getOrNull(SemanticsProperties.EditableText)?.text == text)
            }

    /**
     * Waits for [text] on screen. The toolbar's shimmer runs a never-ending animation, which keeps a free-running
     * choreographer from going idle: frames are paused and run one a loop, 16 ms apart.
     */
    private fun ProAppActivity.untilShows(text: String, screenOnly: Boolean = false, dialogOnly: Boolean = false) {
        ShadowChoreographer.setPaused(true)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text, screenOnly, dialogOnly) != null }
    }

    /** Waits, as [untilShows] does, for [text] to leave the screen (a page fades out as the next one comes in). */
    private fun ProAppActivity.untilGone(text: String) {
        ShadowChoreographer.setPaused(true)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text) == null }
    }

    @Test
    fun aListedNumbersPageDeletesItAfterConfirming() {
        StartBackend.server.put("$numbers/47/3035550101", """{"phoneNumber":"3035550101","spId":"47","brand":"LEADS","name":"Office","active":true}""")
        // A second number: the last one can't be deleted
        StartBackend.server.put("$numbers/47/3032461234", """{"phoneNumber":"3032461234","spId":"47","brand":"LEADS","name":"Truck","active":true}""")
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_CONNECTED_NUMBERS.ordinal)
        // The screen opens with a spinning loader, a never-ending animation: frames are paused from the start
        ShadowChoreographer.setPaused(true)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        app.untilShows("Office")

        app.node("Office")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The number's page, its Delete and the confirm dialog's own Delete
        app.untilShows("Manage connected number")
        app.node("Delete", screenOnly = true)!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.untilShows("Delete this number?", dialogOnly = true)
        // Cancel closes the dialog and keeps the number; asked again, Delete deletes it
        app.node("Cancel", dialogOnly = true)!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.untilGone("Delete this number?")
        assertNull(app.node("Delete this number?"))
        app.node("Delete", screenOnly = true)!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.untilShows("Delete this number?", dialogOnly = true)
        app.node("Delete", dialogOnly = true)!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Back on the list, loaded again and saying so: the number is gone, here and in the backend
        app.untilShows("Connected number deleted", screenOnly = true)
        assertTrue(app.node("Connected number deleted", screenOnly = true) != null)
        app.untilGone("Manage connected number")
        assertTrue(app.node("Truck") != null)
        assertNull(app.node("Office"))
        assertNull(app.node("(303) 555-0101"))
        assertNull(StartBackend.server.get("$numbers/47/3035550101"))
        assertTrue(StartBackend.server.get("$numbers/47/3032461234") != null)
    }
}
