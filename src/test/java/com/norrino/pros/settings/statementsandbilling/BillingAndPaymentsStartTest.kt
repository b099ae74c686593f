/*
 * Follows the monthly budget screen's billing link into billing and payments, then into the
 * current period's statement, then to another period picked from a bottom sheet. The class builds
 * on MonthlyBudgetStart, using its openBudget, tap, shown, layOut, texts and angiLeads prefix. It
 * seeds two billing periods, 202612 marked current and 202611. Local helpers read a RecyclerView's
 * laid-out rows and their texts and advance the main looper 16 ms per check. The last step
 * requires both the shown period text and a statement request whose query carries
 * periodValue=202611.
 */
package com.norrino.pros.settings.statementsandbilling

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.settings.monthlybudget.MonthlyBudgetStart
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsFragment
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodsBottomSheet
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementFragment
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** The monthly budget's billing link: the pro's billing and payments, and from there the period's statement. */
class BillingAndPaymentsStartTest : MonthlyBudgetStart() {

    /** The texts of [list]'s rows, laid out as on a phone. */
    private fun ProAppActivity.rows(list: Int): List<View> {
        // A missing list yields no rows, so polling callers see no text instead of failing; layOut
        // runs first, since only bound rows are children.
        val recycler = findViewById<RecyclerView>(list) ?: return emptyList()
        recycler.layOut()
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * All texts of all rows in one flat list, so in-checks compare against whole text strings.
     */
    private fun ProAppActivity.texts(list: Int): List<String> = rows(list).flatMap { it.texts() }

    /**
     * Frames are not paused here; each check first advances the main looper by 16 ms.
     */
    private fun ProAppActivity.frames(until: () -> Boolean) =
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); until() }

    @Test
    fun theBudgetsBillingLinkShowsTheSummaryAndThePeriodsStatement() {
        // Two periods under the billing path; only the first carries currentPeriod true, so it is
        // the one the statement opens on.
        StartBackend.server.put("$angiLeads/billing/periods", """[{"periodValue":202612,"periodDescription":"Dec 1 - Dec 31, 2026","currentPeriod":true},{"periodValue":202611,"periodDescription":"Nov 1 - Nov 30, 2026"}]""")
        val app = openBudget()

        app.tap("View billing statements")
        // Ready when the shown fragment is BillingAndPaymentsFragment and its list has a row
        // reading Current.
        app.frames { app.shown() is BillingAndPaymentsFragment && "Current" in app.texts(R.id.recyclerView) }
        val summary = app.texts(R.id.recyclerView)
        // Each string must equal a whole text exactly; the amount check below only needs a text
        // that starts with the amount and contains the due date.
        listOf("47", "$500.00", "Current").forEach { assertTrue(summary.toString(), it in summary) }
        assertTrue(summary.toString(), summary.any { it.startsWith("$180.50") && "Dec 28, 2026" in it })

        // The row holding the link text is clicked through the nearest view, itself or a parent,
        // that has a click listener.
        app.rows(R.id.recyclerView).first { "Billing statements" in it.texts() }.let { row ->
            generateSequence(row.findViewsWithText("Billing statements")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // The statement's list uses the lowercase recyclerview id, distinct from the summary's
        // recyclerView.
        app.frames { app.shown() is BillingStatementFragment && "Lead: roof repair" in app.texts(R.id.recyclerview) }
        assertEquals("Dec 1 - Dec 31, 2026", app.requireViewById<TextView>(R.id.current_showing_dates_textview).text.toString())
        val statement = app.texts(R.id.recyclerview)
        assertTrue(statement.toString(), "$45.00" in statement)

        // Another period, picked from the periods sheet, is the statement that loads next
        app.requireViewById<View>(R.id.period_selection_button).performClick()
        var sheet: BillingPeriodsBottomSheet? = null
        // The sheet is taken from the fragment manager's fragments; the check stays false until
        // its view exists and its laid-out period list shows the earlier period.
        app.frames { sheet = app.supportFragmentManager.fragments.filterIsInstance<BillingPeriodsBottomSheet>().firstOrNull(); sheet?.view?.let { "Nov 1 - Nov 30, 2026" in it.findViewById<RecyclerView>(R.id.billing_recycler_view).apply { layOut() }.texts() } == true }
        val periods = sheet!!.requireView().findViewById<RecyclerView>(R.id.billing_recycler_view)
        (0 until periods.childCount).map { periods.getChildAt(it) }.first { "Nov 1 - Nov 30, 2026" in it.texts() }.performClick()
        // A lambda, so each call rescans every received request for the statement path with
        // periodValue=202611 in its query; a null query counts as empty.
        val novemberRequested = { StartBackend.server.received.any { it.path == "$angiLeads/billing/statement" && it.query.orEmpty().contains("periodValue=202611") } }
        app.frames { app.requireViewById<TextView>(R.id.current_showing_dates_textview).text.toString() == "Nov 1 - Nov 30, 2026" && novemberRequested() }
        assertTrue(novemberRequested())
    }

    /**
     * The first view under this one whose text contains text, ignoring case; first throws when
     * there is none.
     */
    private fun View.findViewsWithText(text: String): View =
        arrayListOf<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
}
