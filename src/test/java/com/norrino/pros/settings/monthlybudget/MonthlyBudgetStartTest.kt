/*
 * Signs in a pro with a 500 total spend target and checks two budget screens: the Compose budget
 * screen in the pro shell, and the View-based account page reached from SettingsActivity.
 * MonthlyBudgetStart fills StartBackend.server and signs in before each test. node, untilShows and
 * tap read and act on the semantics tree of the shown ComposableFragment, while rowWithText and
 * layOut find views in the classic settings list. untilShows leaves the Choreographer paused until
 * resumeFrames unpauses it after the test. Request checks read StartBackend.server.received, cut
 * to requests after a recorded count where a test needs that.
 */
package com.norrino.pros.settings.monthlybudget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.accountinformation.AccountInformationActivity
import com.norrino.pros.settings.mainpage.SettingsActivity
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsFragment
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The settings list's monthly leads budget, and the billing and payments it links to, against the backend stand-in.
 * One class a job: each start test class runs in a JVM of its own, as the app starts once in a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
abstract class MonthlyBudgetStart {

    /**
     * Prefix shared by the three billing responses below.
     */
    protected val angiLeads = "/gateway/service-provider-management/v1/angiLeads/47"

    /** Pro 47, on a monthly budget, signs in from the carousel; the backend holds the budget and the billing. */
    @Before
    fun signIn() {
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        // This account response also carries an email address, which the other sign-ins leave out.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago","emailAddress":"pro47@example.com"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // totalSpendTarget 500 is the budget both screens start from, shown as "$500".
        StartBackend.server.put("/resource/pro-account/spend-targets/total/47", """{"totalSpendTarget":500}""")
        // spendLeftInPeriod 320.75 is what openBudget waits for, shown with its cents as "$320.75
        // left".
        StartBackend.server.put("/resource/bestmatch/match-distribution/public-info/47", """{"spendLeftInPeriod":320.75,"periodStartDate":"2026-12-01","periodEndDate":"2026-12-31","daysLeftInPeriod":16}""")
        StartBackend.server.put("$angiLeads/billing/summary", """{"currentAmountDue":180.5,"nextPaymentDateUtc":"2026-12-28T07:00:00Z","billingStatus":"Current","productPackageInfo":{"proPackageProductId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","totalSpendTarget":500}}""")
        // The statement lists a zero starting balance, one 45.0 lead charge and a 45.0 total for
        // period 202612, the period the periods response marks current.
        StartBackend.server.put("$angiLeads/billing/statement", """{"periodValue":202612,"netSalesTax":0.0,"productPackageInfo":{"proPackageProductId":"83a020a9-ff54-4501-9316-3dfd67f0a77e"},"statementDetails":[{"dateUtc":"2026-12-01T07:00:00Z","description":"Starting balance","amount":0.0},{"dateUtc":"2026-12-03T07:00:00Z","description":"Lead: roof repair","amount":45.0},{"dateUtc":"2026-12-15T07:00:00Z","description":"Total","amount":45.0}]}""")
        StartBackend.server.put("$angiLeads/billing/periods", """[{"periodValue":202612,"periodDescription":"Dec 1 - Dec 31, 2026","currentPeriod":true}]""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/tax/eligibility/47", """{"isSubscriptionPro":false}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // The activity the router starts is not built; tests build their own screens.
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    protected fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The field holding [text], else the node showing it, on the <composable> screen that the graph has open, if any. */
    protected fun ProAppActivity.node(text: String): SemanticsNode? {
        // Returns null unless the shown fragment is a ComposableFragment whose ComposeView has a
        // ViewRootForTest as its first child. measureAndLayoutForTest brings the tree up to date
        // before it is read.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        // Merged semantics, with zero-height nodes dropped so they never match.
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { it.size.height > 0 }
        // An editable field whose text equals [text] wins over a label with the same text, which
        // is how "$500" finds the budget field rather than a label.
        return nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
            ?: nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /** Runs frames (paused, 16 ms apart: the loading shimmer never ends) until the open screen shows [text]. */
    protected fun ProAppActivity.untilShows(text: String) {
        ShadowChoreographer.setPaused(true)
        // Each attempt first advances the main looper's clock by 16 ms, producing at most a frame,
        // and then searches again.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text) != null }
    }

    protected fun ProAppActivity.tap(text: String) {
        untilShows(text)
        // Invokes the node's OnClick semantics action directly, with no touch events; !! fails if
        // the node has no click action.
        node(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Lays the settings list out when present, then gathers every view under the window whose text
     * contains [text], ignoring case. It returns the first such view's nearest ancestor, itself
     * included, that has a click listener, or null if there is none.
     */
    protected fun Activity.rowWithText(text: String): View? =
        arrayListOf<View>().also { findViewById<RecyclerView>(R.id.settingsList)?.layOut() }.also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** The settings list's budget row opens the monthly budget. */
    protected fun openBudget(): ProAppActivity {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Waits for any rows, then scrolls to position 12 so rows around it are bound when
        // rowWithText lays the list out.
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 }
        app.requireViewById<RecyclerView>(R.id.settingsList).scrollToPosition(12)
        untilTrue { app.rowWithText("Profile monthly leads budget") != null }
        app.rowWithText("Profile monthly leads budget")!!.performClick()
        // The budget screen counts as loaded once the period's remaining spend shows.
        app.untilShows("$320.75 left")
        return app
    }

    /** Lays the settings list out as a phone's screen would: Robolectric's window runs no layout passes of its own. */
    protected fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}

class MonthlyBudgetStartTest : MonthlyBudgetStart() {
    @Test
    fun aNewBudgetIsSavedAndShown() {
        val app = openBudget()
        // The field starts at the seeded 500 target.
        assertTrue(app.node("$500") != null)

        // SetText replaces the field's text with the raw digits 600 through semantics.
        app.node("$500")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("600"))
        app.tap("Update monthly budget")

        app.untilShows("Your budget was updated")
        // last throws if no update PUT was recorded. The body must carry the plain number 600,
        // while the field is expected to show "$600".
        val update = StartBackend.server.received.last { it.method == "PUT" && it.path == "/resource/pro-account/spend-targets/update/total/47" }
        assertTrue(update.body, update.body.contains("\"totalSpendTarget\":600"))
        assertTrue(app.node("$600") != null)
    }

    @Test
    fun theOlderSettingsBudgetRowOpensTheAccountPageWhereANewBudgetIsSaved() {
        // Scrolling and layOut run inside the wait, so each attempt rebinds rows in the older
        // list.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        untilTrue { settings.findViewById<RecyclerView>(R.id.settingsList)?.run { scrollToPosition(12); layOut() }; settings.rowWithText("Profile monthly leads budget") != null }
        settings.rowWithText("Profile monthly leads budget")!!.performClick()
        var started: Intent? = null
        // The first activity started after the tap is consumed and must be the account page.
        untilTrue { shadowOf(settings).nextStartedActivity?.also { started = it } != null }
        assertEquals(AccountInformationActivity::class.java.name, started?.component?.className)
        // Built from the captured intent, so whatever extras the row set reach the account page.
        val account = Robolectric.buildActivity(AccountInformationActivity::class.java, started).setup().get()
        val budget = account.requireViewById<EditText>(R.id.budgetAmt)
        // The page shows the 500 target with a dollar sign once loaded.
        untilTrue { budget.text.toString() == "$500" }
        // Counted after the page has loaded, so only requests from the update below are
        // considered.
        val earlier = StartBackend.server.received.size

        budget.setText("700")
        account.requireViewById<View>(R.id.updateBudget).performClick()

        // Re-reads the history on each call, returning the newest update PUT past the mark, or
        // null if there is none.
        val update = { StartBackend.server.received.drop(earlier).lastOrNull { it.method == "PUT" && it.path == "/resource/pro-account/spend-targets/update/total/47" } }
        untilTrue { update() != null }
        assertTrue(update()!!.body, update()!!.body.contains("\"totalSpendTarget\":700"))
    }

    @Test
    fun theOlderAccountPageTakesTheHighestBudgetWithoutAnOverBudgetError() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        untilTrue { settings.findViewById<RecyclerView>(R.id.settingsList)?.run { scrollToPosition(12); layOut() }; settings.rowWithText("Profile monthly leads budget") != null }
        settings.rowWithText("Profile monthly leads budget")!!.performClick()
        var started: Intent? = null
        untilTrue { shadowOf(settings).nextStartedActivity?.also { started = it } != null }
        val account = Robolectric.buildActivity(AccountInformationActivity::class.java, started).setup().get()
        val budget = account.requireViewById<EditText>(R.id.budgetAmt)
        untilTrue { budget.text.toString() == "$500" }

        budget.setText("100000") // the highest budget the page takes

        // Setting the raw digits makes the field reformat them with a dollar sign and a thousands
        // separator.
        assertEquals("$100,000", budget.text.toString())
        assertTrue(account.requireViewById<View>(R.id.updateBudget).isEnabled)
        // Nothing is sent here: the update button is only checked for being enabled, never
        // pressed.
        assertNull(account.requireViewById<TextInputLayout>(R.id.budgetAmtLayout).error)
    }
}

class MonthlyBudgetMinimumStartTest : MonthlyBudgetStart() {
    @Test
    fun aBudgetBelowTheMinimumIsRefusedAndNotSent() {
        val app = openBudget()

        // 150 is below the 200 minimum in the expected message, and the error appears without
        // tapping update.
        app.node("$500")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("150"))

        app.untilShows("The budget must be at least $200.")
        // Checks the whole recorded history with no mark, so any request to a spend-targets update
        // path in this process fails the test.
        assertTrue(StartBackend.server.received.none { it.path.startsWith("/resource/pro-account/spend-targets/update/") })
    }
}
