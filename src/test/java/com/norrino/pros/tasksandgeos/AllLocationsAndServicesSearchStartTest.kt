/*
 * Tests the search in the all-locations and all-services screens, which are reached from the
 * service-locations and services-offered screens. ShadowSearchables makes Robolectric's
 * SearchManager return the searchable configuration read from an activity's manifest meta-data.
 * Each test seeds the stub backend with coverage areas or service tasks. open() signs pro 47 in,
 * routes, and follows the account link to its screen, then the floating button starts the
 * all-screen. The test compares the texts shown before and after search(). search() types the
 * query, checks that the resulting ACTION_SEARCH intent targets the same activity, and hands that
 * intent back through newIntent.
 */
package com.norrino.pros.tasksandgeos

import android.app.Activity
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Address
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesActivity
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.untilTrue
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/**
 * The device's search service: the searchable configuration that an activity's manifest entry names in its
 * android.app.searchable meta-data, read as the system reads it (Robolectric's SearchManager answers none).
 */
@Implements(SearchManager::class)
class ShadowSearchables {
    /**
     * Replaces getSearchableInfo on every SearchManager created under this shadow.
     */
    @Implementation
    fun getSearchableInfo(componentName: ComponentName): SearchableInfo? {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // GET_META_DATA loads the activity's meta-data bundle, without which no searchable entry
        // is found; getActivityInfo throws NameNotFoundException for a component missing from the
        // manifest.
        return SearchableInfo.getActivityMetaData(app, app.packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA), 0)
    }
}

/** All locations' and all services' searches: the query typed in the action bar's search shows the matching rows only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowPlaceGeocoder::class, ShadowSearchables::class], qualifiers = "h1500dp")
class AllLocationsAndServicesSearchStartTest {

    /** The texts that show. */
    private fun View.texts(): List<String> = when {
        // A hidden view leaves out its whole subtree, so texts in hidden row views are never
        // collected.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The texts of a list, once the frames due by now have run (a row's name shows in one of its two name views). */
    private fun RecyclerView.shown(): List<String> {
        // Requesting layout and running 20 ms of main-looper time lets the list lay out rows for
        // its latest data before the texts are read.
        rootView.requestLayout()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // Empty texts are dropped, and distinct keeps only the first copy of each text in
        // on-screen order.
        return texts().filter { it.isNotEmpty() }.distinct()
    }

    /**
     * Flattens the tree depth first, the view itself first, so lookups by id or type search the
     * whole window.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Signs the pro in and opens the account link [destination], whose screen is started as [screen]. */
    private fun <T : Activity> open(destination: Destination, screen: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The account carries a street address, city, state and ZIP.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,
            "address1":"1 Main St","city":"Springfield","state":"IL","zip":"62701"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Logs in directly through onLogIn, skipping the sign-in form.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", destination.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        var opened: Intent? = null
        // Intents for other activities are consumed until the one for screen appears; opened holds
        // it once the condition is true.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it }?.component?.className == screen.name }
        return Robolectric.buildActivity(screen, opened).setup().get()
    }

    /**
     * Taps the action bar's search, types [query] and presses the keyboard's search key; the search view starts the
     * search, which Android delivers to the top activity (singleTop) as a new intent.
     */
    private fun <T : Activity> search(screen: ActivityController<T>, query: String) {
        val activity = screen.get()
        // The search menu item is found by id anywhere in the decor view and tapped to open its
        // SearchView.
        activity.window.decorView.all().first { it.id == R.id.search }.performClick()
        ShadowLooper.idleMainLooper()
        // single() requires exactly one SearchView, holding exactly one EditText.
        val field = activity.window.decorView.all().filterIsInstance<SearchView>().single().all().filterIsInstance<EditText>().single()
        field.setText(query)
        // The search key submits the query, which the SearchView turns into an activity start
        // using the searchable info from ShadowSearchables.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEARCH, started.action)
        assertEquals(activity.componentName, started.component)
        // A new instance would run onCreate's handling before its menu exists: the search comes back to this one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, activity.packageManager.getActivityInfo(activity.componentName, 0).launchMode)
        // newIntent hands the search to the existing instance through onNewIntent.
        screen.newIntent(started)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun allLocationsSearchShowsTheMatchingCitiesOnly() {
        // One active city and two inactive nearby ones; the all-locations list shows all three.
        StartBackend.server.put("/resource/proandroid/pro-account/coverage-areas/coverage-area/47", """{"geoId":9,"success":true,
            "cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":1,"activeZipCount":1,"zipCodes":[{"zipCode":"62701","active":true}]}],
            "nearbyCities":[{"name":"Chatham","stateCode":"IL","totalZipCount":1,"activeZipCount":0,"zipCodes":[{"zipCode":"62629","active":false}]},
            {"name":"Sherman","stateCode":"IL","totalZipCount":1,"activeZipCount":0,"zipCodes":[{"zipCode":"62684","active":false}]}]}""")
        // ShadowPlaceGeocoder.place is set to a US address at these coordinates before the screen
        // opens.
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        val locations = open(Destination.ACCOUNT_SERVICE_LOCATIONS, ServiceLocationsActivity::class.java)
        // Springfield's one active ZIP out of one makes the summary line.
        untilTrue { "1 of 1 ZIP codes selected" in locations.requireViewById<RecyclerView>(R.id.serviceLocationsRecyclerView).shown() }
        locations.requireViewById<View>(R.id.floatingActionButton).performClick()
        val opened = shadowOf(locations).nextStartedActivity
        assertEquals(AllLocationsActivity::class.java.name, opened.component?.className)
        val all = Robolectric.buildActivity(AllLocationsActivity::class.java, opened).setup()
        val cities = all.get().requireViewById<RecyclerView>(R.id.allLocationsRecyclerView)
        // Cities are listed by name under a letter header for each initial: C for Chatham, S for
        // Sherman and Springfield; the summary text comes last.
        assertEquals(listOf("C", "Chatham", "S", "Sherman", "Springfield", "1 of 1 ZIPs selected"), cities.shown())

        // Upper-case SHER still matches Sherman, so matching ignores case; Springfield and Chatham
        // drop out, and the S header stays above its one remaining row.
        search(all, "SHER")
        assertEquals(listOf("S", "Sherman"), cities.shown())
    }

    @Test
    fun allServicesSearchShowsTheMatchingServicesOnly() {
        // Three categories with one task each; only Roofing's task is active.
        StartBackend.server.put("/resource/proandroid/pro-account/service-tasks/tasks/47", """{"success":true,"geoId":9,"pwcDisplayDTOs":[
            {"pwcId":2,"name":"Painting","totalTaskCount":1,"activeTaskCount":0,"taskDTOS":[{"taskOid":201,"name":"Paint a room","active":false,"minAmount":0,"maxAmount":0,"taskAmount":0}]},
            {"pwcId":3,"name":"Plumbing","totalTaskCount":1,"activeTaskCount":0,"taskDTOS":[{"taskOid":301,"name":"Fix a leak","active":false,"minAmount":0,"maxAmount":0,"taskAmount":0}]},
            {"pwcId":1,"name":"Roofing","totalTaskCount":1,"activeTaskCount":1,"taskDTOS":[{"taskOid":101,"name":"Repair a roof","active":true,"minAmount":0,"maxAmount":0,"taskAmount":0}]}]}""")
        val services = open(Destination.ACCOUNT_SERVICES_OFFERED, ServicesOfferedActivity::class.java)
        // Roofing's one active task out of one makes the summary line.
        untilTrue { "1 of 1 tasks selected" in services.findViewById<RecyclerView>(R.id.recyclerView).shown() }
        services.findViewById<View>(R.id.floatingActionButton).performClick()
        val opened = shadowOf(services).nextStartedActivity
        assertEquals(AllServicesActivity::class.java.name, opened.component?.className)
        val all = Robolectric.buildActivity(AllServicesActivity::class.java, opened).setup()
        val categories = all.get().findViewById<RecyclerView>(R.id.allServicesRecyclerView)
        // Painting and Plumbing share the P header; Roofing comes under R, and the summary text
        // comes last.
        assertEquals(listOf("P", "Painting", "Plumbing", "R", "Roofing", "1 of 1 tasks selected"), categories.shown())

        // Lower-case plum matches only Plumbing; Painting is filtered out, and the R section
        // disappears with Roofing.
        search(all, "plum")
        assertEquals(listOf("P", "Plumbing"), categories.shown())
    }
}
