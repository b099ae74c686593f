package com.norrino.pros.tasksandgeos

import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.widget.ImageView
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
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.untilTrue
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The signed-in pro's service locations and the static map of the pro's area, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowPlaceGeocoder::class])
class ServiceLocationsStartTest {

    /** Mapbox's host for the app's image loader: it serves every static map it is asked for and keeps the addresses. */
    private val mapboxHost = object : RequestHandler() {
        val asked = mutableListOf<String>()
        override fun canHandleRequest(data: Request) = data.uri.host == "api.mapbox.com"
        override fun load(request: Request, networkPolicy: Int): Result {
            asked += request.uri.toString()
            return Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK)
        }
    }

    @Test
    fun theServiceLocationsScreenShowsMapboxsStaticMapCentredOnTheProsGeocodedAddress() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        Picasso.setSingletonInstance(Picasso.Builder(app).addRequestHandler(mapboxHost).build())
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5",
            "address1":"1 Main St","city":"Springfield","state":"IL","zip":"62701"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/resource/proandroid/pro-account/coverage-areas/coverage-area/47", """{"geoId":1,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":5,"activeZipCount":3}]}""")
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The account's Service locations link (the settings row and the profile's entry navigate the same way) opens the screen
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SERVICE_LOCATIONS.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == ServiceLocationsActivity::class.java.name }
        val locations = Robolectric.buildActivity(ServiceLocationsActivity::class.java, opened).setup().get()
        fun map() = locations.findViewById<ImageView>(R.id.map_image_view)
        untilTrue { mapboxHost.asked.isNotEmpty() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the image loader hands its loads over in batches 200 ms apart
        untilTrue { map()?.drawable != null }

        // The static map is Mapbox's streets style, centred on the geocoded address (longitude first) at zoom 10,
        // the map view's size in dp (the default 320 dp wide screen, 100 dp high), high density
        val url = mapboxHost.asked.single()
        assertTrue(url, url.startsWith("https://api.mapbox.com/styles/v1/mapbox/streets-v11/static/-89.650000,39.800000,10.000000,") && url.contains("/320x100@2x?"))
        assertNotNull(map()!!.drawable)
    }
}
