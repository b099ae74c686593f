package com.norrino.pros.tasksandgeos

import android.content.Intent
import android.location.Address
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.ShadowPlaceGeocoder
import com.norrino.pros.tasksandgeos.view.SaveDialog
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityActivity
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapActivity
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.untilTrue
import java.util.Locale
import java.util.concurrent.TimeUnit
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

/**
 * The pro's service locations edited on the map: a ZIP code tapped on the map is put to the backend stand-in, whose coverage area then counts it,
 * from the service locations' Edit on map and from a city's own; a save that the stand-in answers with an error is told, and the map stays;
 * a ZIP code the stand-in refuses is told with its message and a Call button, and is picked no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowPlaceGeocoder::class])
class EditCityOnMapStartTest {

    private val coverage = "/resource/proandroid/pro-account/coverage-areas/coverage-area/47"

    /** A ZIP code's area as Mapbox's postal boundaries draw it (id: "USP2" and the code), a square around the place. */
    private fun zipArea(zip: String, lat: Double, lng: Double) = Feature.fromGeometry(Polygon.fromLngLats(listOf(listOf(
        Point.fromLngLat(lng - 0.01, lat - 0.01), Point.fromLngLat(lng + 0.01, lat - 0.01), Point.fromLngLat(lng + 0.01, lat + 0.01),
        Point.fromLngLat(lng - 0.01, lat + 0.01), Point.fromLngLat(lng - 0.01, lat - 0.01))))).apply { addStringProperty("id", "USP2$zip") }

    /** The map that the view hands its getMapAsync callers (the stand-in's, at once). */
    private val MapView.map: MapboxMap get() {
        var map: MapboxMap? = null
        getMapAsync { map = it }
        return map!!
    }

    private fun MapView.tap(at: LatLng) {
        val point = map.projection.toScreenLocation(at)
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
    }

    /** Whether the map draws the ZIP code at [at] as picked: the app's selected layer renders it there. */
    private fun MapView.picked(at: LatLng) = map.queryRenderedFeatures(map.projection.toScreenLocation(at), "selectedFillLayerId").isNotEmpty()

    /** The list's row that shows [text], once the list is laid out, or null. */
    private fun RecyclerView.row(text: String): View? {
        requestLayout()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()?.let(::findContainingItemView)
    }

    /**
     * Signed in as pro 47 whose coverage area is Springfield, IL (62701 on, 62702 off; their areas in Mapbox's
     * postal boundaries), the service locations screen opened from the account's Service locations link.
     */
    private fun openServiceLocations(): ServiceLocationsActivity {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,
            "address1":"1 Main St","city":"Springfield","state":"IL","zip":"62701"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put(coverage, """{"geoId":9,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":2,"activeZipCount":1,
            "zipCodes":[{"zipCode":"62701","active":true,"latitude":39.80,"longitude":-89.64},{"zipCode":"62702","active":false,"latitude":39.82,"longitude":-89.66}]}]}""")
        VectorSource.tilesets["mapbox://mapbox.enterprise-boundaries-p2-v1"] = mapOf("boundaries_postal_2" to
            listOf(zipArea("62701", 39.80, -89.64), zipArea("62702", 39.82, -89.66)))
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICE_LOCATIONS.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServiceLocationsActivity::class.java.name }
        return Robolectric.buildActivity(ServiceLocationsActivity::class.java, opened).setup().get()
    }

    /** The map opened by the list's header's Edit on map (all the pro's locations). */
    private fun ServiceLocationsActivity.editOnMap(): EditCityOnMapActivity {
        val list = requireViewById<RecyclerView>(R.id.serviceLocationsRecyclerView)
        fun button() = list.findViewById<TextView>(R.id.edit_button_container)
        untilTrue { list.requestLayout(); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); button() != null }
        assertEquals("Edit on map", button().text.toString())
        button().performClick()
        val edit = shadowOf(this).nextStartedActivity
        assertEquals(EditCityOnMapActivity::class.java.name, edit.component?.className)
        return Robolectric.buildActivity(EditCityOnMapActivity::class.java, edit).setup().get()
    }

    /** Save on the map: the body of the coverage area's PUT that the backend stand-in receives from it. */
    private fun EditCityOnMapActivity.save(): String {
        val earlier = StartBackend.server.received.size // the stand-in is one per JVM
        shadowOf(this).clickMenuItem(R.id.save)
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == coverage } }
        return StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == coverage }.body
    }

    @Test
    fun aZipCodeTappedOnTheMapIsSavedAndCounted() {
        // The account's Service locations link, then the map's Edit on map
        val onMap = openServiceLocations().editOnMap()

        // 62702, off, is tapped on the map and saved
        onMap.requireViewById<MapView>(R.id.mapView).tap(LatLng(39.82, -89.66))
        val put = onMap.save()

        // The backend stand-in adds it to the coverage area; the map closes once it is saved
        assertTrue(put, put.contains("\"zipsToAdd\":[\"62702\"]") && put.contains("\"zipsToRemove\":[]") && put.contains("\"geoId\":9"))
        val stored = StartBackend.server.get(coverage)!!.jsonObject["cities"]!!.jsonArray.single().jsonObject
        assertEquals("2", stored["activeZipCount"]!!.jsonPrimitive.content)
        untilTrue { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); onMap.isFinishing }
        assertTrue(onMap.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun aZipCodeTappedOnACitysMapIsSavedAndTheCityCountsIt() {
        // The city's screen from the service locations, then its own Edit on map
        val locations = openServiceLocations()
        val cities = locations.requireViewById<RecyclerView>(R.id.serviceLocationsRecyclerView)
        untilTrue { cities.row("Springfield, IL") != null }
        cities.row("Springfield, IL")!!.performClick()
        val edit = shadowOf(locations).nextStartedActivity
        assertEquals(ServiceLocationsEditCityActivity::class.java.name, edit.component?.className)
        val city = Robolectric.buildActivity(ServiceLocationsEditCityActivity::class.java, edit).setup().get()
        val zips = city.requireViewById<RecyclerView>(R.id.serviceLocationsEditCityRecyclerView)
        untilTrue { zips.row("1 of 2 ZIP codes selected") != null }
        zips.findViewById<TextView>(R.id.edit_button_container).also { assertEquals("Edit on map", it.text.toString()) }.performClick()
        val mapIntent = shadowOf(city).nextStartedActivity
        assertEquals(EditCityOnMapActivity::class.java.name, mapIntent.component?.className)

        // 62702, off, is tapped on the city's map and saved; the map closes
        val onMap = Robolectric.buildActivity(EditCityOnMapActivity::class.java, mapIntent).setup().get()
        onMap.requireViewById<MapView>(R.id.mapView).tap(LatLng(39.82, -89.66))
        val put = onMap.save()
        assertTrue(put, put.contains("\"zipsToAdd\":[\"62702\"]") && put.contains("\"zipsToRemove\":[]") && put.contains("\"geoId\":9"))
        untilTrue { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); onMap.isFinishing }
        assertTrue(onMap.isFinishing)

        // Back on the city, it is loaded again and counts the ZIP code
        shadowOf(city).receiveResult(mapIntent, shadowOf(onMap).resultCode, shadowOf(onMap).resultIntent)
        untilTrue { zips.row("2 of 2 ZIP codes selected") != null }
        assertEquals("2 of 2 ZIP codes selected", zips.findViewById<TextView>(R.id.tvSelectedZipText).text.toString())
    }

    @Test
    fun aMapSaveTheBackendAnswersWithAnErrorIsToldAndNotSaved() {
        val onMap = openServiceLocations().editOnMap()
        val mapView = onMap.requireViewById<MapView>(R.id.mapView)
        mapView.tap(LatLng(39.82, -89.66))

        // The stand-in holds no coverage area object at the path now, so it answers the PUT with an error (400)
        StartBackend.server.put(coverage, "null")
        onMap.save()

        // The saving dialog gives way to the error; the map stays, 62702 still picked on it, to be saved again
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(onMap.getString(R.string.not_all_zip_codes_updated), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(onMap.getString(R.string.error_updating_locations), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertTrue(ShadowDialog.getShownDialogs().none { it is SaveDialog && it.isShowing })
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(onMap.isFinishing)
        assertTrue(mapView.picked(LatLng(39.82, -89.66)))
    }

    @Test
    fun aZipCodeTheBackendRefusesIsToldWithACallButtonAndUnpickedOnTheMap() {
        val onMap = openServiceLocations().editOnMap()
        val mapView = onMap.requireViewById<MapView>(R.id.mapView)

        // Meanwhile the stand-in's Springfield holds 62701 only, so it refuses 62702 (in none of its cities), tapped and saved
        StartBackend.server.put(coverage, """{"geoId":9,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":1,"activeZipCount":1,
            "zipCodes":[{"zipCode":"62701","active":true,"latitude":39.80,"longitude":-89.64}]}]}""")
        mapView.tap(LatLng(39.82, -89.66))
        val put = onMap.save()
        assertTrue(put, put.contains("\"zipsToAdd\":[\"62702\"]"))

        // The stand-in's message with a Call button; 62702 is flipped back, no longer picked
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("ZIP codes in none of your cities: 62702", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertEquals(onMap.getString(R.string.call), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown)
        assertFalse(mapView.picked(LatLng(39.82, -89.66)))
    }
}
