/*
 * Exercises opportunity leads and lead details under Robolectric against seeded backend responses
 * for provider 47, whom signIn logs in before every test. leadJson builds the lead stored at the
 * seeded path with a chosen status. open launches ProAppActivity for a Destination, with the lead
 * id added by a caller-supplied lambda. shown, views, texts and shows then look for text anywhere
 * in the current nav fragment's view tree. The tests cover showing an opportunity, declining one
 * and failing to load one on OpportunityLeadDetailsActivity, accepting one, calling a lead with
 * two numbers, and a geocoded map. ShadowPlaceGeocoder, applied to one test, makes the geocoder
 * report every address at one chosen place.
 */
package com.norrino.pros.leaddetails.views

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsActivity
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsFragment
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
import org.robolectric.shadows.ShadowDialog
import android.content.ComponentName
import android.content.IntentFilter
import org.robolectric.shadows.ShadowGeocoder
import android.location.Address
import android.location.Geocoder
import android.widget.ImageView
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A signed-in pro's opportunity lead and lead details, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadDetailsStartTest {

    /**
     * Seeded path of lead 987. Tests reseed it to change what the backend returns partway through.
     */
    private val lead = "/resource/proandroid/sp-lead/47/lead/987"

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * The tests seed status 1 for an open opportunity and 2 for a lead the pro holds, as the
     * accept test shows. Callers splice extra fields in by replacing the spId entry.
     */
    private fun leadJson(status: Int) =
        """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"lovelace",
           "taskDescription":"Repair a roof","leadFee":25.5,"status":$status,
           "questionAnswerPairs":[{"questionDisplaySequence":1,"questionText":"Roof type?","answerText":"Shingle"}]}"""

    /**
     * The lambda lets each caller put its own leadId extra: the opportunity tests pass the Int
     * 987, and openLeadDetails passes a Long.
     */
    private fun open(destination: Destination, leadId: Intent.() -> Intent): ProAppActivity {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", destination.ordinal).leadId()
        return Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
    }

    private fun openLeadDetails(): ProAppActivity = open(Destination.LEAD_DETAILS) { putExtra("leadId", 987L) }

    /**
     * Current top fragment of the nav host, or null before navigation has settled.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    /**
     * Texts of every TextView under the view, including Buttons, which extend TextView.
     */
    private fun View.texts() = views().mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Exact, case-sensitive match against whole texts. It is false while no fragment or view is
     * shown.
     */
    private fun ProAppActivity.shows(text: String) = shown()?.view?.texts()?.contains(text) == true

    @Test
    fun anOpportunityLeadShowsItsTaskFeeAndQuestions() {
        StartBackend.server.put(lead, leadJson(status = 1))
        val app = open(Destination.OPPORTUNITY_LEAD_DETAILS) { putExtra("leadId", 987) }

        untilTrue { app.shows("Repair a roof") }
        assertTrue(app.shown() is OpportunityLeadDetailsFragment)
        // leadFee 25.5 must appear as $25.50, and the name as the first name plus the capitalised
        // last initial.
        assertTrue(listOf("Repair a roof", "$25.50", "Ada L.", "Roof type?", "Shingle").all { app.shows(it) })
    }

    @Test
    fun theSearchsOpportunityLeadScreenShowsTheLeadAndAsksBeforeDecliningIt() {
        StartBackend.server.put(lead, leadJson(status = 1))
        // The older pipeline's search opens an opportunity lead on this screen
        val screen = Robolectric.buildActivity(OpportunityLeadDetailsActivity::class.java,
            OpportunityLeadDetailsActivity.createIntent(987, ApplicationProvider.getApplicationContext())).setup().get()
        // This activity has no nav host, so its texts are read from the window's decor view.
        untilTrue { "Repair a roof" in screen.window.decorView.texts() }

        screen.requireViewById<TextView>(R.id.decline_opp_lead).performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Declining asks first, in an AlertDialog whose positive button reads Decline.
        assertEquals("Decline", (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text)
    }

    @Test
    fun anOpportunityLeadThatCannotBeLoadedSaysSoAndClosesItsScreen() {
        // No lead 988 is stored, so the backend answers the lead's request with 404
        val screen = Robolectric.buildActivity(OpportunityLeadDetailsActivity::class.java,
            OpportunityLeadDetailsActivity.createIntent(988, ApplicationProvider.getApplicationContext())).setup().get()
        // The failure is reported in an AlertDialog, and its positive button closes the screen.
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        untilTrue { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun acceptingAnOpportunityLeadOpensItAsTheProsLead() {
        StartBackend.server.put(lead, leadJson(status = 1))
        val app = open(Destination.OPPORTUNITY_LEAD_DETAILS) { putExtra("leadId", 987) }
        untilTrue { app.shows("Repair a roof") }

        app.shown()!!.requireView().findViewById<View>(R.id.accept_opp_lead)!!.performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Acceptance is keyed on service request 5501, and contains keeps the check independent of
        // the path's prefix.
        untilTrue { StartBackend.server.received.any { it.method == "PUT" && it.path.contains("/lead/5501/accept/") } }
        // The backend takes the acceptance: the lead it answers is no longer an open opportunity
        StartBackend.server.put(lead, leadJson(status = 2))

        untilTrue { app.shown() is LeadDetailsFragment }
        assertTrue(app.shown() is LeadDetailsFragment)
    }

    @Test
    fun callingALeadWithTwoNumbersAsksWhichOneAndCallsThePickedOne() {
        // Inserts a day number and a mobile number right after spId, giving the picker two
        // choices.
        StartBackend.server.put(lead, leadJson(status = 2).replace("\"spId\":47,", "\"spId\":47,\"consumerPhone\":\"5551234\",\"anytimePhone\":\"5559012\","))
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden
        // Granted up front, so the test has no permission request to answer.
        shadowOf(ApplicationProvider.getApplicationContext<UnifiedApp>()).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE)
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(ApplicationProvider.getApplicationContext<UnifiedApp>().packageManager).apply {
            addActivityIfNotPresent(dialer)
            // Each filter needs CATEGORY_DEFAULT and the tel scheme so that tel: dial and call
            // intents resolve to the invented dialer.
            listOf(Intent.ACTION_DIAL, Intent.ACTION_CALL).forEach { addIntentFilterForActivity(dialer, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }) }
        }
        val app = openLeadDetails()
        untilTrue { app.shown()?.view?.findViewById<View>(R.id.ldInfoSectionCallButton)?.isShown == true }

        app.shown()!!.requireView().findViewById<View>(R.id.ldInfoSectionCallButton)!!.performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        val numbers = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The picker lists the day number first, then the mobile number.
        assertEquals(listOf("Day: 5551234", "Mobile: 5559012"), (0 until numbers.adapter.count).map { numbers.adapter.getItem(it).toString() })
        // Picks position 1, the mobile number. performItemClick needs a row view, so one is built
        // from the adapter.
        numbers.performItemClick(numbers.adapter.getView(1, null, numbers), 1, 1)

        // Calling logs a note for service request 5501, whose subject uses the consumer's name as
        // stored, including the lower-case last name.
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path.startsWith("/resource/serviceprovider/47/lead/5501/addNote") } }
        val note = StartBackend.server.received.last { it.path.contains("/lead/5501/addNote") }.body
        assertTrue(note, note.contains("noteSubject=Called%20Ada%20lovelace"))
        // The ACTION_CALL intent dials the picked mobile number, not the day number.
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:5559012", call.dataString)
    }

    @Test
    @Config(shadows = [ShadowPlaceGeocoder::class])
    fun aLeadWithAnAddressShowsItsMapAtTheGeocodedPlaceAndTappingItOpensTheMapsApp() {
        // Adds the address fields after spId; this is the address the map geocodes and later
        // opens.
        StartBackend.server.put(lead, leadJson(status = 2).replace("\"spId\":47,", "\"spId\":47,\"consumerAddressLineOne\":\"1 Main St\",\"consumerCity\":\"Springfield\",\"consumerState\":\"IL\",\"consumerZip\":\"62701\","))
        // Every geocoder lookup in this test answers latitude 39.8, longitude -89.65.
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        val app = openLeadDetails()
        fun map() = app.shown()?.view?.findViewById<ImageView>(R.id.ldInfoSectionMap)
        // The Glide target tag appears on the ImageView once a load has been set up on it. Its
        // string form is checked for the URL below.
        untilTrue { map()?.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null }

        // The static map Glide loads is centred on the geocoded place (longitude first)
        val load = map()!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        // Longitude, then latitude, then zoom 10.7, each with six decimals.
        assertTrue(load, load.contains("/light-v10/static/-89.650000,39.800000,10.700000,"))
        map()!!.performClick()
        // Tapping the map logs a note for the lead and starts an activity; both are awaited.
        untilTrue { StartBackend.server.received.any { it.path.contains("/lead/5501/addNote") } }
        untilTrue { shadowOf(app).peekNextStartedActivity() != null }
        // The geo URI queries the address parts joined with commas and form-encoded, with spaces
        // as + and commas as %2C.
        assertEquals("geo:0,0?q=1+Main+St%2C+Springfield%2C+IL+62701", shadowOf(app).nextStartedActivity.dataString)
    }
}

/** The device's geocoder (Robolectric's shadow answers only the listener lookups): every address is found at [place]. */
@Implements(Geocoder::class)
class ShadowPlaceGeocoder {
    /**
     * Ignores the name and max, and returns a one-element list holding place.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = listOf(place)

    companion object {
        // Must be set before the geocoder is first used, or lateinit throws.
        lateinit var place: Address

        // @JvmStatic because the static Geocoder.isPresent is being shadowed; answering true keeps
        // the lead's map from being hidden.
        @JvmStatic @Implementation
        fun isPresent() = true
    }
}
