/*
 * Drives the list-based service-locations screens under Robolectric, from the account's Service
 * locations link to a city's ZIP list, with coverage data put on StartBackend's server for pro 47.
 * openSpringfield logs in, routes, opens the locations list, waits for Springfield's count and
 * opens the city screen. Two tests then toggle 62702 there: one expects a PUT that the server
 * counts, and the other expects a refusal dialog and the switch turned back off. The third test
 * reaches a nearby city through AllLocationsActivity and checks that the list counts its ZIP code
 * once the city's result comes back. Lists are read as the texts of their laid-out child views,
 * through texts, shown and row.
 */
package com.norrino.pros.tasksandgeos

import android.content.Intent
import android.location.Address
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.ShadowPlaceGeocoder
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsActivity
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityActivity
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.untilTrue
import java.util.Locale
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A city of the pro's service locations: a ZIP code turned on is put to the backend stand-in, whose coverage area then counts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowPlaceGeocoder::class], qualifiers = "h1500dp")
class ServiceLocationsEditCityStartTest {

    /**
     * The coverage area of pro 47. The screens' loads and every toggle's PUT use this path.
     */
    private val coverage = "/resource/proandroid/pro-account/coverage-areas/coverage-area/47"

    /**
     * Collects the text of every TextView under this view, depth first and in child order. Other
     * leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The texts of a list, once the frames due by now (its layout after new data) have run. */
    private fun RecyclerView.shown(): List<String> {
        // Asking the root for layout makes the RecyclerView bind rows for data that arrived since
        // its last pass. The 20 ms of looper time lets that layout run.
        rootView.requestLayout()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return texts()
    }

    /**
     * Returns the first attached child row that has text among its texts. It throws
     * NoSuchElementException when none does, so call it only after shown() has listed the text.
     */
    private fun RecyclerView.row(text: String) = (0 until childCount).map(::getChildAt).first { text in it.texts() }

    /** Springfield's ZIP codes, 62701 on and 62702 off, opened from the account's Service locations link of pro 47. */
    private fun openSpringfield(): RecyclerView {
        // Pro 47's account data and admin entitlement on HA-47 are put before login, so the
        // screens load them from the server.
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,
            "address1":"1 Main St","city":"Springfield","state":"IL","zip":"62701"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // geoId 9, and Springfield with 62701 active and 62702 not, which the list shows as 1 of 2
        // selected.
        StartBackend.server.put(coverage, """{"geoId":9,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":2,"activeZipCount":1,
            "zipCodes":[{"zipCode":"62701","active":true,"latitude":39.80,"longitude":-89.64},{"zipCode":"62702","active":false,"latitude":39.82,"longitude":-89.66}]}]}""")
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        // Logs pro 47 in directly through spInfoManager, without the sign-in screen.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Routing must have started its next activity before the deep link is opened.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The account's Service locations link: the pro's cities with their selected ZIP codes
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICE_LOCATIONS.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        // Keeps the started intent whose component is ServiceLocationsActivity. Robolectric only
        // records started activities, so that intent builds the activity on the next line.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServiceLocationsActivity::class.java.name }
        val locations = Robolectric.buildActivity(ServiceLocationsActivity::class.java, opened).setup().get()
        val cities = locations.requireViewById<RecyclerView>(R.id.serviceLocationsRecyclerView)
        // The count text appears once the coverage area has loaded and the list has laid out its
        // rows.
        untilTrue { "1 of 2 ZIP codes selected" in cities.shown() }

        // The city lists its ZIP codes
        cities.row("Springfield, IL").performClick()
        // The click only records the city screen's intent, which is then used to build
        // ServiceLocationsEditCityActivity.
        val edit = shadowOf(locations).nextStartedActivity
        assertEquals(ServiceLocationsEditCityActivity::class.java.name, edit.component?.className)
        val city = Robolectric.buildActivity(ServiceLocationsEditCityActivity::class.java, edit).setup().get()
        val zips = city.requireViewById<RecyclerView>(R.id.serviceLocationsEditCityRecyclerView)
        // Seeing 62702 among the texts means the city's ZIP rows are bound.
        untilTrue { "62702" in zips.shown() }
        return zips
    }

    @Test
    fun aZipCodeTurnedOnInACityIsSavedAndCounted() {
        val zips = openSpringfield()
        // The one that is off is turned on
        val earlier = StartBackend.server.received.size // the stand-in is one per JVM, shared by this class's tests
        // The switch alone triggers the save; there is no separate Save step.
        zips.row("62702").findViewById<CompoundButton>(R.id.tv_toggle).performClick()

        // The backend stand-in adds it to the coverage area
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == coverage } }
        // The last PUT to the coverage path since earlier is the one this toggle sent.
        val put = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == coverage }
        // The PUT must add 62702 and carry geoId 9. The body is the failure message.
        assertTrue(put.body, put.body.contains("\"zipsToAdd\":[\"62702\"]") && put.body.contains("\"geoId\":9"))
        // The server applies the PUT to its stored coverage area, so Springfield's activeZipCount
        // goes from 1 to 2.
        val stored = StartBackend.server.get(coverage)!!.jsonObject["cities"]!!.jsonArray.single().jsonObject
        assertEquals("2", stored["activeZipCount"]!!.jsonPrimitive.content)
    }

    @Test
    fun aZipCodeTheBackendRefusesIsToldWithACallButtonAndTurnedBackOff() {
        val zips = openSpringfield()

        // Meanwhile the stand-in's Springfield holds 62701 only, so it refuses 62702 (in none of its cities), turned on
        StartBackend.server.put(coverage, """{"geoId":9,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":1,"activeZipCount":1,
            "zipCodes":[{"zipCode":"62701","active":true,"latitude":39.80,"longitude":-89.64}]}]}""")
        // The coverage area was replaced after the screen loaded, so the screen still shows 62702
        // and can toggle it.
        zips.row("62702").findViewById<CompoundButton>(R.id.tv_toggle).performClick()

        // The stand-in's message with a Call button; 62702 is turned back off
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog shows the server's refusal text as it is.
        assertEquals("ZIP codes in none of your cities: 62702", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertEquals(zips.context.getString(R.string.call), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The switch may flip back only after the dialog shows, so the rows are laid out again on
        // each round until it is unchecked.
        untilTrue { zips.shown(); !zips.row("62702").findViewById<CompoundButton>(R.id.tv_toggle).isChecked }
        assertFalse(zips.row("62702").findViewById<CompoundButton>(R.id.tv_toggle).isChecked)
    }

    @Test
    fun aNearbyCitysZipCodeTurnedOnFromAllLocationsIsSavedAndTheListCountsIt() {
        // The sign-in path is repeated inline because the coverage area differs. It has
        // Springfield with 62701 only, plus a nearbyCities entry for Chatham, IL, with 62629 off.
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,
            "address1":"1 Main St","city":"Springfield","state":"IL","zip":"62701"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Chatham's activeZipCount of 0 is what the final check expects to become 1 of 1.
        StartBackend.server.put(coverage, """{"geoId":9,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":1,"activeZipCount":1,
            "zipCodes":[{"zipCode":"62701","active":true,"latitude":39.80,"longitude":-89.64}]}],
            "nearbyCities":[{"name":"Chatham","stateCode":"IL","totalZipCount":1,"activeZipCount":0,
            "zipCodes":[{"zipCode":"62629","active":false,"latitude":39.67,"longitude":-89.70}]}]}""")
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICE_LOCATIONS.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServiceLocationsActivity::class.java.name }
        val locations = Robolectric.buildActivity(ServiceLocationsActivity::class.java, opened).setup().get()
        // Springfield's 1 of 1 shows the coverage area has loaded.
        untilTrue { "1 of 1 ZIP codes selected" in locations.requireViewById<RecyclerView>(R.id.serviceLocationsRecyclerView).shown() }

        // The add button opens all locations: the pro's and the nearby cities under their initials
        locations.requireViewById<View>(R.id.floatingActionButton).performClick()
        // The floating action button starts AllLocationsActivity, which is then built from that
        // intent.
        val all = shadowOf(locations).nextStartedActivity
        assertEquals(AllLocationsActivity::class.java.name, all.component?.className)
        val allLocations = Robolectric.buildActivity(AllLocationsActivity::class.java, all).setup().get()
        val cities = allLocations.requireViewById<RecyclerView>(R.id.allLocationsRecyclerView)
        val listed = cities.shown()
        // The list puts the cities under their initials, C and S, and shows Springfield's count as
        // 1 of 1 ZIPs selected. On failure, the message lists everything shown.
        assertTrue(listed.toString(), listOf("C", "Chatham", "S", "Springfield", "1 of 1 ZIPs selected").all { it in listed })

        // The nearby city opens with its ZIP code, which is turned on and put to the backend stand-in
        cities.row("Chatham").performClick()
        val edit = shadowOf(allLocations).nextStartedActivity
        assertEquals(ServiceLocationsEditCityActivity::class.java.name, edit.component?.className)
        val city = Robolectric.buildActivity(ServiceLocationsEditCityActivity::class.java, edit).setup().get()
        val zips = city.requireViewById<RecyclerView>(R.id.serviceLocationsEditCityRecyclerView)
        untilTrue { "62629" in zips.shown() }
        val earlier = StartBackend.server.received.size
        // Turning 62629 on in the nearby city sends a PUT to the same coverage area.
        zips.row("62629").findViewById<CompoundButton>(R.id.tv_toggle).performClick()
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == coverage } }
        val put = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == coverage }
        // The nearby city's ZIP code joins the pro's coverage area, with the same geoId 9.
        assertTrue(put.body, put.body.contains("\"zipsToAdd\":[\"62629\"]") && put.body.contains("\"geoId\":9"))

        // Back on all locations, the list is loaded again and counts the city's selected ZIP code
        city.onBackPressed()
        // Robolectric doesn't deliver results between built activities, so the city's result code
        // and intent are handed to AllLocationsActivity by hand. After that, the list shows
        // Chatham as 1 of 1.
        shadowOf(allLocations).receiveResult(edit, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        // The list is laid out again on each round until Chatham's row carries the new count.
        untilTrue { cities.shown(); "1 of 1 ZIPs selected" in cities.row("Chatham").texts() }
        assertTrue(cities.texts().toString(), "1 of 1 ZIPs selected" in cities.row("Chatham").texts())
    }
}
