/*
 * Tests the activity-based billing screens reached from the settings list: summary, payment
 * history, statement details, the statement's type filter and its cycle selection. Every test
 * starts with openBillingSummary, which signs in, seeds the summary and follows the billing row's
 * started intent into BillingSummaryActivity; statement tests go on through openStatement.
 * Robolectric does not launch started activities, so each screen is built by hand from the intent
 * the previous screen started. Results from activities started for result are handed back with
 * receiveResult. Lists are measured at 1080 by 1920 so their rows bind before their texts are
 * read.
 */
package com.norrino.pros.settings.statementsandbilling

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryActivity
import com.norrino.pros.settings.statementsandbilling.paymenthistory.PaymentHistoryActivity
import com.norrino.pros.settings.statementsandbilling.statementdetails.StatementDetailsActivity
import com.norrino.pros.settings.statementsandbilling.statementdetailsfilter.StatementFilterActivity
import com.norrino.pros.settings.statementsandbilling.statementselection.StatementSelectionActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The settings list's billing row opens the pro's billing summary, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class BillingSummaryStartTest {

    /** Pro 47 signs in from the carousel, the backend holding the pro's account, profile, pro type and entitlements. */
    private fun signIn() {
        // Not a @Before step: openBillingSummary calls it, so each test signs in once, before
        // seeding the summary.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is tapped only after MainViewModel stops initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Each intent is read once from nextStartedActivity, so it is kept as it is read until one
        // targets RoutingActivity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // The router is built by hand; any activity it starts ends sign-in.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /** The settings list's row showing [text], scrolled into view. */
    private fun ProAppActivity.row(text: String): View? {
        // Scrolls to each adapter position in turn and lays the list out so that row binds;
        // returns the first bound row with a text exactly equal to text, or null if the list is
        // absent, has no adapter or has no match.
        val list = findViewById<RecyclerView>(R.id.settingsList) ?: return null
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.texts() }
        }
    }

    /**
     * Depth-first in child order: a TextView, Buttons included, gives its own text, a ViewGroup
     * gives its children's, and any other view gives none.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * requireViewById throws if the id is missing, so a wrong id fails the test at once.
     */
    private fun BillingSummaryActivity.text(id: Int): String = requireViewById<TextView>(id).text.toString()

    /** Signs in, holds the pro's billing summary and opens it from the settings list's billing row. */
    private fun openBillingSummary(): BillingSummaryActivity {
        signIn()
        // The summary for pro 47: 250 due, 100 last paid, 180.25 previous balance and 75.5 current
        // activity; the first test checks how each of these is shown.
        StartBackend.server.put("/resource/proandroid/pro-account/billing-statement/summary/47", """{"entityId":47,"currentDueAmount":250.0,"currentActivityAmount":75.5,"currentDueDate":"2026-12-28","pastDueAmount":0.0,"lastSuccessfulPaymentAmount":100.0,"previousStatementEndingBalanceAmount":180.25,"lastSuccessfulPaymentDate":"2026-12-05","stmtStartDate":"2026-12-01","stmtEndDate":"2026-12-31","previousStmtStartDate":"2026-11-01","previousStmtEndDate":"2026-11-30"}""")
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // The settings list loads asynchronously, so the row is polled before the click.
        untilTrue { app.row("Billing and payments") != null }

        app.row("Billing and payments")!!.performClick()
        var started: Intent? = null
        // Waits for whatever the row starts, then checks that it is BillingSummaryActivity before
        // building it.
        untilTrue { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(BillingSummaryActivity::class.java.name, started?.component?.className)
        val billing = Robolectric.buildActivity(BillingSummaryActivity::class.java, started).setup().get()
        // A non-empty statement amount means the summary has loaded and bound.
        untilTrue { billing.findViewById<TextView>(R.id.statementAmountTextView)?.text?.isNotEmpty() == true }
        return billing
    }

    @Test
    fun theBillingRowOpensTheProsBillingSummary() {
        val billing = openBillingSummary()
        assertEquals("Mon, Dec 28", billing.text(R.id.paymentDueDateTextView))
        // Due: 250 less the 100 paid within the statement period
        assertEquals("= $150.00", billing.text(R.id.paymentDueAmountTextView))
        assertEquals("Processed On: Sat, Dec 5", billing.text(R.id.lastPaymentDateTextView))
        // 100.0 is shown as a deduction, with a minus sign and two decimals.
        assertEquals("- $100.00", billing.text(R.id.lastPaymentAmountTextView))
        assertEquals("11/1/26 to 11/30/26", billing.text(R.id.statementDateRangeTextView))
        // The previous balance of 180.25 is shown with a plus sign; likewise 75.5 becomes + $75.50
        // below.
        assertEquals("+ $180.25", billing.text(R.id.statementAmountTextView))
        assertEquals("12/1/26 to Today", billing.text(R.id.currentActivityDateRangeTextView))
        assertEquals("+ $75.50", billing.text(R.id.currentActivityAmountTextView))
    }

    @Test
    fun theSummarysPaymentHistoryListsThePaymentsTheBackendHolds() {
        val billing = openBillingSummary()
        // The history is seeded before its screen is built, so that screen's request finds it.
        StartBackend.server.put("/resource/proandroid/accounting/payment/history/47", """{"paymentRecords":[{"paymentDate":"2026-12-05T10:00:00-0600","amount":100.0,"paymentReference":"CC-VISA-4242-9"}]}""")
        billing.requireViewById<View>(R.id.viewPaymentHistoryButtonTextView).performClick()
        // Read without waiting, so the tap is expected to start PaymentHistoryActivity at once.
        val started = shadowOf(billing).nextStartedActivity
        assertEquals(PaymentHistoryActivity::class.java.name, started?.component?.className)
        val history = Robolectric.buildActivity(PaymentHistoryActivity::class.java, started).setup().get()
        val list = history.requireViewById<RecyclerView>(R.id.recyclerView)
        // The adapter is set once the history loads; the list is then laid out so position 1 can
        // bind.
        untilTrue { list.adapter != null }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the summary row, then the payment
        val payment = list.findViewHolderForAdapterPosition(1)!!.itemView.texts()
        // The reference CC-VISA-4242-9 is expected to read VISA ending in 4242, and 100.0 to read
        // - $100.00.
        assertTrue(payment.toString(), payment.containsAll(listOf("VISA ending in 4242", "- $100.00")))
    }

    /** Opens the summary's statement, the backend holding the pro's cycles and the newest one's [summary] and [details]. */
    private fun openStatement(details: String, summary: String = """{"dueDate":"2026-12-28","billingCycleStartDate":"2026-11-01","billingCycleEndDate":"2026-11-30","paymentDueAmount":180.25}"""): StatementDetailsActivity {
        // Each statement test repeats sign-in and the summary; the cycles come newest first, and
        // the statement is seeded only under the first cycle's start, the one the details screen
        // is expected to load.
        val billing = openBillingSummary()
        StartBackend.server.put("/resource/proandroid/pro-account/billing-statement/cycles/47", """[{"startDate":"2026-11-01"},{"startDate":"2026-10-01"}]""")
        StartBackend.server.put("/resource/proandroid/pro-account/billing-statement/statement/47/2026-11-01", """{"spId":47,"summary":$summary,"stmtDetails":$details}""")
        // The tap is expected to start StatementDetailsActivity at once, so the intent is read
        // without waiting.
        billing.requireViewById<View>(R.id.viewStatementButtonTextView).performClick()
        val started = shadowOf(billing).nextStartedActivity
        assertEquals(StatementDetailsActivity::class.java.name, started?.component?.className)
        val statement = Robolectric.buildActivity(StatementDetailsActivity::class.java, started).setup().get()
        // A set adapter marks the statement as loaded.
        untilTrue { statement.requireViewById<RecyclerView>(R.id.statementDetailsRecyclerView).adapter != null }
        return statement
    }

    /**
     * Lays the list out at 1080 by 1920 and returns it, so lookups can chain on the result.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theSummarysStatementShowsTheNewestCyclesSummaryAndCharges() {
        // Both rows are charges of category 1, so none is hidden before any filter is chosen.
        val statement = openStatement("""[{"amount":80.25,"transactionCategoryId":1,"taskName":"Roof repair"},{"amount":100.0,"transactionCategoryId":1,"taskName":"Gutter cleaning"}]""")
        // the summary row, then the two charges
        assertEquals(3, statement.requireViewById<RecyclerView>(R.id.statementDetailsRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aStatementWithNoDueDateStillShowsItsSummary() {
        // The summary leaves out dueDate; the test expects the summary row still to bind, with
        // paymentDueAmount 180.25 shown as = $180.25.
        val statement = openStatement(
            """[{"amount":80.25,"transactionCategoryId":1,"taskName":"Roof repair"}]""",
            summary = """{"billingCycleStartDate":"2026-11-01","billingCycleEndDate":"2026-11-30","paymentDueAmount":180.25}"""
        )
        val list = statement.requireViewById<RecyclerView>(R.id.statementDetailsRecyclerView).laidOut()
        // the summary row binds, its amount due shown
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.texts().contains("= $180.25"))
    }

    @Test
    fun theStatementsFilterKeepsOnlyTheRowsOfTheTypeChosen() {
        // One charge of category 1 and one negative amount of category 3; the test expects Credits
        // to keep only the category 3 row.
        val statement = openStatement("""[{"amount":80.25,"transactionCategoryId":1,"taskName":"Roof repair"},{"amount":-20.0,"transactionCategoryId":3,"taskName":"Goodwill credit"}]""")
        val list = statement.requireViewById<RecyclerView>(R.id.statementDetailsRecyclerView).laidOut()
        // The filter opens from the summary row's filterContainer and is started for result, hence
        // nextStartedActivityForResult.
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.filterContainer).performClick()
        val asked = shadowOf(statement).nextStartedActivityForResult
        assertEquals(StatementFilterActivity::class.java.name, asked.intent.component?.className)
        val filter = Robolectric.buildActivity(StatementFilterActivity::class.java, asked.intent).setup().get()
        val types = filter.requireViewById<RecyclerView>(R.id.recyclerView).laidOut()
        (0 until types.adapter!!.itemCount).map { types.findViewHolderForAdapterPosition(it)!!.itemView }.first { "Credits" in it.texts() }.performClick()
        // receiveResult passes the filter's result back to the statement, since activities built
        // by hand do not return results to each other.
        shadowOf(statement).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        val shown = statement.requireViewById<RecyclerView>(R.id.statementDetailsRecyclerView).laidOut()
        // the summary row, then the credit alone
        assertEquals(2, shown.adapter!!.itemCount)
        // The summary row names the chosen type as Viewing: Credits.
        assertTrue(shown.findViewHolderForAdapterPosition(0)!!.itemView.texts().contains("Viewing: Credits"))
        assertTrue(shown.findViewHolderForAdapterPosition(1)!!.itemView.texts().contains("Goodwill credit"))
    }

    @Test
    fun theStatementsPeriodSelectionShowsTheChosenCyclesStatement() {
        val statement = openStatement("""[{"amount":80.25,"transactionCategoryId":1,"taskName":"Roof repair"}]""")
        // The older cycle's statement is seeded before the selector is used: 95.0 due and one
        // charge, Fence repair.
        StartBackend.server.put("/resource/proandroid/pro-account/billing-statement/statement/47/2026-10-01", """{"spId":47,"summary":{"dueDate":"2026-11-28","billingCycleStartDate":"2026-10-01","billingCycleEndDate":"2026-10-31","paymentDueAmount":95.0},"stmtDetails":[{"amount":95.0,"transactionCategoryId":1,"taskName":"Fence repair"}]}""")
        // The cycle selector is started for result, like the filter.
        statement.requireViewById<View>(R.id.billingCycleSelectorContainer).performClick()
        val asked = shadowOf(statement).nextStartedActivityForResult
        assertEquals(StatementSelectionActivity::class.java.name, asked.intent.component?.className)
        val selection = Robolectric.buildActivity(StatementSelectionActivity::class.java, asked.intent).setup().get()
        val cycles = selection.requireViewById<RecyclerView>(R.id.recyclerView)
        // The selection screen loads both seeded cycles asynchronously; the wait needs exactly two
        // rows.
        untilTrue { cycles.adapter?.itemCount == 2 }
        cycles.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick() // October's cycle
        shadowOf(statement).receiveResult(asked.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        val list = statement.requireViewById<RecyclerView>(R.id.statementDetailsRecyclerView)
        // Laid out on every check so row 1 can bind; the wait ends once it shows the older cycle's
        // charge.
        untilTrue { list.laidOut().findViewHolderForAdapterPosition(1)?.itemView?.texts()?.contains("Fence repair") == true }
        // One charge plus the summary row; 95.0 due is shown as = $95.00.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.texts().contains("= $95.00"))
    }
}
