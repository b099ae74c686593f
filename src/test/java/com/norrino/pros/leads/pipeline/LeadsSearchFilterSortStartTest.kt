/*
 * Tests the leads tab's sort, filter, custom date range and name search against a pipeline
 * response holding one lead, 990. Before each test, signIn registers the profile and pipeline
 * responses for pro 51 and signs in. Each test then opens ProAppActivity on the leads tab, picks
 * an option from the filter and sort list, and waits for LeadsFragment to return with a pipeline
 * request carrying the expected query parameters. One test reads the app's analytics instance from
 * the Hilt component and attaches a plugin that records track events.
 */
package com.norrino.pros.leads.pipeline

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.leads.datefilter.CustomDateFilterFragment
import com.norrino.pros.leads.filterandsort.FilterAndSortFragment
import com.norrino.pros.leads.search.SearchLeadsFragment
import com.norrino.pros.untilTrue
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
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
import org.robolectric.shadows.ShadowLooper

/** The pipeline's search, filter, sort and custom date range, from the leads tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadsSearchFilterSortStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * Used both to serve the pipeline response and to pick out pipeline requests from those
     * received.
     */
    private val pipeline = "/resource/proandroid/sp-lead/51/pipelineLeads"

    /**
     * Runs before each test. The single lead, 990, is what the search test expects to find, and
     * routing must start an activity before a test opens the leads tab.
     */
    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/51", """{"entityId":51,"entityHash":"h51","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put(pipeline, """{"filteredLeadCount":1,"leadList":[{"leadId":990,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair","leadCreateDateTime":"2024-02-03T10:00:00+0000"}]}""")
        app.spInfoManager.onLogIn("pro51@example.com", 51, "h51")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * The fragment currently shown by the nav host. It can be null, and callers assert non-null
     * with !!.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Builds a new ProAppActivity on every call and waits until the leads tab's fragment is the
     * one shown.
     */
    private fun openLeadsTab(): ProAppActivity =
        Robolectric.buildActivity(ProAppActivity::class.java).setup().get().apply {
            requireViewById<View>(R.id.action_leads).performClick()
            untilTrue { shown() is LeadsFragment }
        }

    /** The rows of a list as its adapter makes and binds them (Robolectric lays lists out at no height). */
    private fun RecyclerView.rows(): List<View> = adapter!!.let { adapter ->
        (0 until adapter.itemCount).map { adapter.createViewHolder(this, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
    }

    /**
     * Waits for the option list to fill, then clicks the one row whose name is an exact match.
     * single fails if no row matches or more than one does.
     */
    private fun ProAppActivity.pickRow(name: String) {
        val list = shown()!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        untilTrue { (list.adapter?.itemCount ?: 0) > 0 }
        list.rows().single { it.findViewById<TextView>(R.id.filter_name_tv).text == name }.performClick()
    }

    /**
     * The query string of the latest pipeline request, or null if there has been none.
     */
    private fun lastPipelineQuery(): String? = StartBackend.server.received.lastOrNull { it.path.endsWith(pipeline) }?.query

    @Test
    fun sortingByOldestReloadsThePipelineOldestFirst() {
        val screen = openLeadsTab()
        screen.shown()!!.requireView().requireViewById<View>(R.id.sort_tv).performClick()
        untilTrue { screen.shown() is FilterAndSortFragment }

        screen.pickRow(app.getString(R.string.sort_by_oldest))
        // Both conditions are needed: the screen has returned to the leads list, and the pipeline
        // has been requested again with ascending creation-date order.
        untilTrue { screen.shown() is LeadsFragment && lastPipelineQuery()?.contains("sortOrder=CREATION_DATE_ASC") == true }
        assertTrue(lastPipelineQuery()!!.contains("sortOrder=CREATION_DATE_ASC"))
        // The sort label is the pipeline_sort_label format filled with the chosen option's name.
        assertEquals(app.getString(R.string.pipeline_sort_label, app.getString(R.string.sort_by_oldest)),
            screen.shown()!!.requireView().requireViewById<TextView>(R.id.sort_tv).text.toString())
    }

    @Test
    fun filteringToNewLeadsAsksForUnviewedLeadsAndLabelsTheFilter() {
        val screen = openLeadsTab()
        screen.shown()!!.requireView().requireViewById<View>(R.id.pipelineFilterText).performClick()
        untilTrue { screen.shown() is FilterAndSortFragment }

        // The filter option is found by its list name, but the page label checked below uses a
        // separate on-page string.
        screen.pickRow(app.getString(FilterType.NEW.nameResourceIdInList))
        untilTrue { screen.shown() is LeadsFragment && lastPipelineQuery()?.contains("notViewed=true") == true }
        assertTrue(lastPipelineQuery()!!.contains("notViewed=true"))
        assertEquals(app.getString(FilterType.NEW.nameResourceIdOnPage),
            screen.shown()!!.requireView().requireViewById<TextView>(R.id.pipelineFilterText).text.toString())
    }

    @Test
    fun aCustomDateRangeFiltersThePipelineByCreationDate() {
        val screen = openLeadsTab()
        screen.shown()!!.requireView().requireViewById<View>(R.id.pipelineFilterText).performClick()
        untilTrue { screen.shown() is FilterAndSortFragment }
        screen.pickRow(app.getString(FilterType.DATE_CUSTOM.nameResourceIdInList))
        untilTrue { screen.shown() is CustomDateFilterFragment }

        val dates = screen.shown()!!.requireView()
        // Sets the start date to day 3 and the end date to day 9.
        for ((field, day) in listOf(R.id.start_date to 3, R.id.end_date to 9)) {
            dates.requireViewById<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePickerDialog months count from 0, so (2024, 1, 3) is 3 February 2024, which
                // is sent as 2024-02-03.
                updateDate(2024, 1, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Lets the date callback run on the main looper before the next field's dialog opens.
            ShadowLooper.idleMainLooper()
        }
        dates.requireViewById<View>(R.id.apply_tv).performClick()

        untilTrue { screen.shown() is LeadsFragment && lastPipelineQuery()?.contains("creationDateStart=2024-02-03") == true }
        // Both dates must appear next to each other in this order: start 2024-02-03, then end
        // 2024-02-09.
        assertTrue(lastPipelineQuery()!!.contains("creationDateStart=2024-02-03&creationDateEnd=2024-02-09"))
    }

    @Test
    fun searchingByNameListsTheLeadAndOpensIt() {
        // The detail response for lead 990 is needed for the details screen the search result
        // opens.
        StartBackend.server.put("/resource/proandroid/sp-lead/51/lead/990", """{"leadId":990,"spId":51,"consumerFirstName":"Ada"}""")
        val screen = openLeadsTab()
        shadowOf(screen).clickMenuItem(R.id.menu_lp_search)
        untilTrue { screen.shown() is SearchLeadsFragment }

        // The query is typed without being submitted, and the test waits for a search request to
        // go out anyway.
        screen.shown()!!.requireView().requireViewById<SearchView>(R.id.search_view).setQuery("Lovelace", false)
        untilTrue { lastPipelineQuery()?.contains("searchText=Lovelace") == true }
        val results = screen.shown()!!.requireView().requireViewById<RecyclerView>(R.id.leads_recyclerview)
        untilTrue { (results.adapter?.itemCount ?: 0) > 0 }
        // single requires the search results to hold exactly one lead.
        val row = results.rows().single()
        assertEquals("Ada Lovelace", row.requireViewById<TextView>(R.id.customer_name_text).text.toString())

        row.performClick()
        untilTrue { screen.shown() is LeadDetailsFragment }
        // The details screen must have been given lead 990 as its leadId argument.
        assertEquals(990L, screen.shown()!!.requireArguments().getLong("leadId"))
    }

    @Test
    fun filteringToClosedWonReportsTheClosedWonItem() {
        // Reads the analytics instance through the generated component's provideAnalyticsProvider
        // field by reflection, so that the plugin below is added to the same instance the app
        // tracks with.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val segment = (component.javaClass.getDeclaredField("provideAnalyticsProvider").apply { isAccessible = true }.get(component) as Provider<*>).get() as Analytics
        val tracked = mutableListOf<String>()
        // An enrichment plugin that passes every event on unchanged and records each track event
        // as its name followed by its properties.
        segment.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var analytics: Analytics
            override fun execute(event: BaseEvent) = event.also { if (it is TrackEvent) tracked += "${it.event} ${it.properties}" }
        })
        val screen = openLeadsTab()
        screen.shown()!!.requireView().requireViewById<View>(R.id.pipelineFilterText).performClick()
        untilTrue { screen.shown() is FilterAndSortFragment }

        screen.pickRow(app.getString(FilterType.STATUS_CLOSED_WON.nameResourceIdInList))
        // Waits for either closed outcome, so that picking the wrong one reaches the assertion
        // below. That assertion then reports all the tracked events.
        untilTrue { tracked.any { "closed won job" in it || "closed did not win job" in it } }
        assertTrue(tracked.toString(), tracked.any { "closed won job" in it })
    }
}
