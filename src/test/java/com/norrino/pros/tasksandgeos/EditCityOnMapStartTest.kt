package com.norrino.pros.tasksandgeos

import android.content.Intent
import android.location.Address
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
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
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapActivity
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.untilTrue
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The pro's service locations edited on the map: a ZIP code tapped on the map is put to the backend stand-in, whose coverage area then counts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowPlaceGeocoder::class])
class EditCityOnMapStartTest {

    private val coverage = "/resource/proandroid/pro-account/coverage-areas/coverage-area/47"

    /** A ZIP code's area as Mapbox's postal boundaries draw it (id: "USP2" and the code), a square around the place. */
    private fun zipArea(zip: String, lat: Double, lng: Double) = Feature.fromGeometry(Polygon.fromLngLats(listOf(listOf(
        Point.fromLngLat(lng - 0.01, lat - 0.01), Point.fromLngLat(lng + 0.01, lat - 0.01), Point.fromLngLat(lng + 0.01, lat + 0.01),
        Point.fromLngLat(lng - 0.01, lat + 0.01), Point.fromLngLat(lng - 0.01, lat - 0.01))))).apply { addStringProperty("id", "USP2$zip") }

    private fun MapView.tap(at: LatLng) {
        var map: MapboxMap? = null
        getMapAsync { map = it }
        val point = map!!.projection.toScreenLocation(at)
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
    }

    @Test
    fun aZipCodeTappedOnTheMapIsSavedAndCounted() {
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

        // The account's Service locations link, then the map's Edit on map
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICE_LOCATIONS.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServiceLocationsActivity::class.java.name }
        val locations = Robolectric.buildActivity(ServiceLocationsActivity::class.java, opened).setup().get()
        val list = locations.requireViewById<RecyclerView>(R.id.serviceLocationsRecyclerView)
        fun editOnMap() = list.findViewById<TextView>(R.id.edit_button_container)
        untilTrue { list.requestLayout(); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); editOnMap() != null }
        assertEquals("Edit on map", editOnMap().text.toString())
        editOnMap().performClick()
        val edit = shadowOf(locations).nextStartedActivity
        assertEquals(EditCityOnMapActivity::class.java.name, edit.component?.className)

        // 62702, off, is tapped on the map and saved
        val onMap = Robolectric.buildActivity(EditCityOnMapActivity::class.java, edit).setup().get()
        onMap.requireViewById<MapView>(R.id.mapView).tap(LatLng(39.82, -89.66))
        val earlier = StartBackend.server.received.size // the stand-in is one per JVM
        shadowOf(onMap).clickMenuItem(R.id.save)

        // The backend stand-in adds it to the coverage area; the map closes once it is saved
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == coverage } }
        val put = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == coverage }
        assertTrue(put.body, put.body.contains("\"zipsToAdd\":[\"62702\"]") && put.body.contains("\"zipsToRemove\":[]") && put.body.contains("\"geoId\":9"))
        val stored = StartBackend.server.get(coverage)!!.jsonObject["cities"]!!.jsonArray.single().jsonObject
        assertEquals("2", stored["activeZipCount"]!!.jsonPrimitive.content)
        untilTrue { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); onMap.isFinishing }
        assertTrue(onMap.isFinishing)
    }
}
