/*
 * Signs in a pro through the fake backend, turns on a lead call tracking flag through a localhost
 * flag file, and opens a lead's details from an intent. Tapping call opens the connected numbers
 * bottom sheet. The test then fills in a name and number, saves them, and checks the sheet's
 * confirmation texts and the record the backend now holds. `signIn` runs before each test and must
 * finish first, because the flag file, backend responses and stored business are read once the app
 * starts routing.
 */
package com.norrino.pros.connectednumbers

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheet
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowNetwork

/**
 * Lead call tracking v2 (its Split flag on, through Split's localhost mode) for a pro without a connected number:
 * calling a lead asks for the number to connect first, and the number saved there is held by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class ConnectedNumbersStartTest {

    /**
     * Backend path prefix for registered numbers; a saved record is read back at
     * `$numbers/<spId>/<number>`.
     */
    private val numbers = "/gateway/service-provider-management/v1/all-call-tracker/pro-registered-phone-number"

    @Before
    fun signIn() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Written before any activity starts, so that when the app builds its Split factory,
        // ShadowLocalhostSplit's localhost factory reads this file and the flag is on.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_ads_leadcalltrackingv2 on\n")
        // The profile's entityId and entityHash match the id 47 and hash "h47" passed to onLogIn
        // below.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Sign-in comes after the backend responses are in place, because the app may fetch them
        // as soon as it learns of the session.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // The repository has no injection point in the test, so its provider is read by reflection
        // from the component's private field; `get()` yields the instance.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // Runs to completion before routing starts, so the stored business is already there when
        // routing starts.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Routing counts as done once it has started its next activity; only then does the test
        // open its own screens.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * The fragment the nav host shows, taken as its child manager's primary navigation fragment;
     * null while none is set.
     */
    private fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Looked up by tag in the activity's own manager; the safe cast gives null until the sheet has
     * been added.
     */
    private fun ProAppActivity.sheet() =
        supportFragmentManager.findFragmentByTag(ConnectedNumbersBottomSheet.TAG) as? ConnectedNumbersBottomSheet

    @Test
    fun callingALeadWithoutAConnectedNumberAsksForOneAndSavesIt() {
        // Lead 987 of pro 47 with a phone to call; its serviceRequestId and status are served as
        // given.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"lovelace",
               "anytimePhone":"5559012","taskDescription":"Repair a roof","status":2}""")
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden
        // `factory` stays null until the app builds it, so the safe calls keep the wait going
        // until then.
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true } // the flags are loaded
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // The call button is shown only once the lead has loaded, so clicking earlier would find
        // it hidden or missing.
        untilTrue { app.shown()?.view?.findViewById<View>(R.id.ldInfoSectionCallButton)?.isShown == true }

        app.shown()!!.requireView().findViewById<View>(R.id.ldInfoSectionCallButton)!!.performClick()

        // The sheet exists before its dialog shows; both are waited for before its view is read.
        untilTrue { app.sheet()?.dialog?.isShowing == true }
        val sheet = app.sheet()!!.requireView()
        // The device has a network, which it tells the app's listener (Robolectric's manager only registers it)
        val network = ShadowNetwork.newInstance(1)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(network) }
        sheet.findViewById<AngiTextInput>(R.id.nameInput).setText("Office")
        // Typed as ten digits; the confirmation and the backend key both show it formatted as
        // "(303) 246-1234".
        sheet.findViewById<AngiTextInput>(R.id.phoneInput).setText("3032461234")
        sheet.findViewById<View>(R.id.save).performClick()

        // The title changes only after the save round trip; the wait keeps the following asserts
        // from racing it.
        untilTrue { sheet.findViewById<TextView>(R.id.connectedNumbersInputTitle).text.toString() == "Number connected" }
        assertEquals("Number connected", sheet.findViewById<TextView>(R.id.connectedNumbersInputTitle).text.toString())
        assertEquals("(303) 246-1234 is now connected to your account.", sheet.findViewById<TextView>(R.id.connectedNumbersInputSubTitle).text.toString())
        // The backend holds the pro's new number for lead calls
        val held = StartBackend.server.get("$numbers/47/(303) 246-1234")!!.jsonObject
        // Reads `name` and `brand` as plain string contents, so quoting in the JSON does not
        // affect the comparison.
        assertEquals(listOf("Office", "LEADS"), listOf("name", "brand").map { held[it]!!.jsonPrimitive.content })
    }
}
