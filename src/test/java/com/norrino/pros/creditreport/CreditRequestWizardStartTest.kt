/*
 * Drives the credit request wizard end to end against the fake backend. `openReasons` serves the
 * pro, lead and credit settings, signs in, opens the lead's details and walks through More,
 * Request credit and the guidelines to the reasons question. It returns a function that reports
 * the fragment now shown. The `screen` and `answer` extensions on that function pick an answer and
 * continue. The tests then check the result screen and the last body posted to the submit
 * endpoint.
 */
package com.norrino.pros.creditreport

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.creditreport.creditrequest.CreditRequestFragment
import com.norrino.pros.creditreport.creditresult.CreditResultFragment
import com.norrino.pros.creditreport.creditselection.CreditReportSelectionFragment
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder

/** A signed-in pro requests credit for a lead from its details' More: the guidelines, a reason (and its follow-up question), the backend's decision. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CreditRequestWizardStartTest {

    /**
     * Depth-first list of this view and all its descendants, the view itself first.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    /**
     * Only TextViews that are shown count, so hidden labels never satisfy a text check.
     */
    private fun View.texts(): List<String> = views().mapNotNull { (it as? TextView)?.takeIf(View::isShown)?.text?.toString() }

    /**
     * Reads the named private provider field from the generated component by reflection; the cast
     * is unchecked, so a wrong `T` fails only where the result is used.
     */
    private fun <T> singleton(field: String): T {
        val component = (ApplicationProvider.getApplicationContext<RobolectricUnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        return (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<T>).get()
    }

    /**
     * The signed-in pro's lead [leadId] of service request [srOid], its details' More, Request credit, the wizard's
     * guidelines' Continue: the reasons question, whose answers are [answers]. Answers with the selection screen's lookups.
     */
    private fun openReasons(leadId: Long, srOid: Int, answers: String): () -> Fragment? {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // The lead's serviceRequestId is `srOid`, which the tests later expect in the submitted
        // body as "srOid".
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/$leadId", """{"leadId":$leadId,"serviceRequestId":$srOid,"spId":47,"status":2,
            "consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Repair a roof","consumerCity":"Springfield","consumerState":"IL"}""")
        // The 50 and 100 thresholds reappear in the result texts asserted by the first test;
        // `answers` is spliced into the reasons question's AnswerElements array.
        StartBackend.server.put("/resource/proandroid/credit/properties/47", """{"spId":47,"warningThreshold":50,"manualReviewThreshold":100,"maxLeadAgeCutoff":30,
            "copyGuideLines":["Contact the customer within 24 hours"],
            "creditRequestReasons":{"question":[{"questionID":1,"questionDisplayText":"Why do you request credit?","AnswerElements":[$answers]}]}}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the sign-in picks, which the wizard's requests are sent for
        runBlocking { singleton<AlRepository>("alRepositoryProvider").storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Set before the details screen opens, so the lead's map is hidden from the start.
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden

        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", leadId)
        val activity = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Re-read on every call, so the function follows navigation instead of holding one
        // fragment.
        fun shown(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        fun screen() = shown()?.view

        // The lead's details, its More, Request credit: the wizard's guidelines
        untilTrue { shown() is LeadDetailsFragment && screen()?.texts()?.any { it.contains("Ada") } == true }
        screen()!!.findViewById<View>(R.id.menu_btn).performClick()
        // The More menu is a popup window, found through the application shadow's latest popup
        // rather than the fragment's views.
        untilTrue { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.moreActionsRequestCredit).performClick()
        untilTrue { shown() is CreditRequestFragment && screen()?.texts()?.contains("Contact the customer within 24 hours") == true }
        // Continue is enabled some time after the guidelines appear, and a click before then would
        // do nothing.
        untilTrue { screen()!!.findViewById<View>(R.id.continue_button).isEnabled }
        screen()!!.findViewById<View>(R.id.continue_button).performClick()
        untilTrue { shown() is CreditReportSelectionFragment && screen()?.texts()?.contains("Why do you request credit?") == true }
        // Returns the function itself, so callers keep seeing whichever fragment is current.
        return ::shown
    }

    private fun (() -> Fragment?).screen() = invoke()?.view

    /** The answer [text] of the selection screen shown, then its Continue once enabled. */
    private fun (() -> Fragment?).answer(text: String) {
        untilTrue { invoke() is CreditReportSelectionFragment && screen()?.texts()?.contains(text) == true }
        // Clicks the first TextView whose text is exactly `text`; `views()` includes hidden views,
        // but the wait above has already seen it shown.
        screen()!!.views().first { it is TextView && it.text.toString() == text }.performClick()
        untilTrue { screen()!!.findViewById<View>(R.id.continue_button).isEnabled }
        screen()!!.findViewById<View>(R.id.continue_button).performClick()
    }

    @Test
    fun aReasonPickedInTheWizardIsSentAndTheDecisionShown() {
        // Two radio answers, ids 11 and 12, neither with a follow-up question.
        val shown = openReasons(987, 5501, """
              {"answerID":11,"answerDisplaySequence":1,"answerText":"The customer could not be reached","answerPresentationType":"RADIO_BUTTON"},
              {"answerID":12,"answerDisplaySequence":2,"answerText":"The job is outside my area","answerPresentationType":"RADIO_BUTTON"}""")
        fun screen() = shown.screen()

        // The reasons question: a reason, Continue
        shown.answer("The customer could not be reached")

        // The backend's decision
        untilTrue { shown() is CreditResultFragment && screen()?.texts()?.contains("Credit approved") == true }
        assertTrue(screen()!!.texts().contains("Credit approved"))
        // Takes the last POST to the submit endpoint, so earlier requests in the run don't matter.
        val sent = StartBackend.server.received.last { it.method == "POST" && it.path == "/resource/proandroid/credit/submit" }.body
        // The body is the failure message; fields are matched as compact JSON fragments such as
        // "answerId":11.
        assertTrue(sent, sent.contains("\"spId\":47") && sent.contains("\"srOid\":5501") && sent.contains("\"answerId\":11"))
        assertTrue(screen()!!.texts().containsAll(listOf("Fewer than 50 credit requests", "Fewer than 100 credit requests")))
        // After submitting, the backend's stored lead contains credit request details; a missing
        // record would print "null" and fail.
        assertTrue(StartBackend.server.get("/resource/proandroid/sp-lead/47/lead/987").toString().contains("creditRequestDetails"))
    }

    @Test
    fun anAnswerWithAFollowUpQuestionSendsTheFollowUpsAnswer() {
        // Answer 13 carries a childQuestionList with question 2, whose answers are ids 21 and 22.
        val shown = openReasons(990, 5504, """
              {"answerID":11,"answerDisplaySequence":1,"answerText":"The customer could not be reached","answerPresentationType":"RADIO_BUTTON"},
              {"answerID":13,"answerDisplaySequence":2,"answerText":"The job was not as described","answerPresentationType":"RADIO_BUTTON","childQuestionList":[
                {"questionID":2,"questionDisplayText":"What was different?","AnswerElements":[
                  {"answerID":21,"answerDisplaySequence":1,"answerText":"Another task","answerPresentationType":"RADIO_BUTTON"},
                  {"answerID":22,"answerDisplaySequence":2,"answerText":"A bigger job","answerPresentationType":"RADIO_BUTTON"}]}]}""")

        // The answer opens its follow-up question on a selection screen of its own, whose answer is sent
        shown.answer("The job was not as described")
        // Waits on the follow-up question's text only; `answer` below checks the fragment type
        // before clicking.
        untilTrue { shown.screen()?.texts()?.contains("What was different?") == true }
        assertTrue(shown.screen()!!.texts().containsAll(listOf("Another task", "A bigger job")))
        shown.answer("A bigger job")

        untilTrue { shown() is CreditResultFragment && shown.screen()?.texts()?.contains("Credit approved") == true }
        val sent = StartBackend.server.received.last { it.method == "POST" && it.path == "/resource/proandroid/credit/submit" }.body
        // Only the follow-up's answer id 22 is checked, together with this lead's srOid 5504.
        assertTrue(sent, sent.contains("\"srOid\":5504") && sent.contains("\"answerId\":22"))
    }
}
