/*
 * Walks a pro from sign-in to the lead flow screen and through the lead volume survey. The stub
 * backend is seeded with the account, entitlements, a pipeline count of 3 leads, a budget
 * subscription, a spend target of 500 and 320.75 left in the period. The pro signs in through
 * MainActivity's form, and RoutingActivity finishes the start. ProAppActivity is then opened on
 * ACCOUNT_MANAGE_LEAD_VOLUME, and the nudge is tapped once ManageLeadFlowFragment shows the budget
 * line. The survey sheet's subtitle must use the plural for 3, and one answer is chosen and
 * submitted. The test then waits for the sheet to close and the nudge to hide.
 */
package com.norrino.pros.survey

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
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
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lead volume survey: the lead flow screen's nudge asks how the pro feels about the leads it got; answered, the nudge goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h2000dp")
class LeadVolumeSurveyStartTest {

    /**
     * Collects the text of every TextView in the subtree, depth first, whether or not it is
     * visible.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The nav host's primaryNavigationFragment is the destination currently shown; the cast throws
     * if the container holds anything but a NavHostFragment.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The survey is looked up in the shown fragment's child manager, tagged with its simple class
     * name; the result is null while no survey is attached.
     */
    private fun ProAppActivity.survey() = shown()?.childFragmentManager?.findFragmentByTag(SurveyBottomSheet::class.java.simpleName) as? SurveyBottomSheet

    @Test
    fun theNudgeOpensTheSurveyWhichCountsTheRecentLeadsAndGoesOnceAnswered() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y","timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // The survey subtitle is asserted with a quantity of 3, matching this filteredLeadCount.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":3,"leadList":[]}""")
        // A budget pro within its budget is asked for feedback on its lead volume
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        // A target of 500 and spendLeftInPeriod 320.75 must show as "$320 of $500 left", so the
        // amount left drops its cents.
        StartBackend.server.put("/resource/pro-account/spend-targets/total/47", """{"totalSpendTarget":500}""")
        StartBackend.server.put("/resource/bestmatch/match-distribution/public-info/47", """{"spendLeftInPeriod":320.75,"periodStartDate":"2026-12-01","periodEndDate":"2026-12-31","daysLeftInPeriod":16}""")
        // Pro 47 signs in from the carousel; the start reads the account, then routes
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        // Same sign-in sequence as the spending alert test: wait for initialization, open the
        // form, fill it, let 2 s pass, tap login.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routed: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it }?.component?.className == RoutingActivity::class.java.name }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The destination travels as its ordinal in the DESTINATION extra.
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_MANAGE_LEAD_VOLUME.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Waiting on the budget text as well as the fragment makes sure the target and period
        // stubs have been read before the nudge is checked.
        untilTrue { pro.shown() is ManageLeadFlowFragment && pro.findViewById<View>(R.id.budget_view)?.findViewById<TextView>(R.id.value)?.text?.toString() == "$320 of $500 left" }
        assertEquals(View.VISIBLE, pro.requireViewById<View>(R.id.leadSurveyNudgeContainer).visibility)
        pro.requireViewById<View>(R.id.leadSurveyNudge).performClick()

        // The survey counts the pro's recent leads and offers the answers
        untilTrue { pro.survey()?.view?.findViewById<TextView>(R.id.sub_title)?.text?.isNotEmpty() == true }
        val sheet = pro.survey()!!.requireView()
        // Quantity 3 with format argument 3 builds the expected subtitle from the same plural
        // resource the sheet is checked against.
        assertEquals(app.resources.getQuantityString(R.plurals.bottom_sheet_survey_sub_title, 3, 3), sheet.requireViewById<TextView>(R.id.sub_title).text.toString())
        val answers = sheet.requireViewById<RecyclerView>(R.id.recycler_view)
        // Rows are found by text below, so the order of the three answers is never asserted.
        untilTrue { answers.childCount == 3 }
        // first throws if no row contains the more-leads string.
        val more = (0 until answers.childCount).map(answers::getChildAt).first { app.getString(R.string.survey_more_leads) in it.texts() }
        more.performClick()
        // Runs 100 ms of main-looper time after the selection, before the positive button is
        // pressed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        sheet.requireViewById<View>(R.id.positive_button).performClick()

        // Answered: the survey closes and the nudge goes
        untilTrue { pro.survey() == null && pro.findViewById<View>(R.id.leadSurveyNudgeContainer)?.visibility != View.VISIBLE }
        assertFalse(pro.requireViewById<View>(R.id.leadSurveyNudgeContainer).visibility == View.VISIBLE)
    }
}
