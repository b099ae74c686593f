/*
 * Drives the credit request flow end to end under Robolectric: a signed-in pro opens a lead's
 * details, picks Request credit, passes the guidelines screen and submits a reason. Every test
 * relies on `signIn`, which stores the profile and credit properties on the test backend, records
 * the sign-in and waits for the routing start. `openCreditRequest` then stores the lead and builds
 * each screen by hand from the intent the previous screen started, because Robolectric does not
 * launch started activities itself. The tests read what the screen shows through `texts`, and read
 * what was posted from the backend's received requests.
 */
package com.norrino.pros.creditrequest

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.activities.CreditRequestGuidelinesActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.untilTrue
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

/** A signed-in pro requests credit for a lead from its details: the guidelines, a reason, the backend's decision. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CreditRequestStartTest {

    /**
     * Resolved again on each access rather than held in a field.
     */
    private val app get() = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        // The profile the app loads for pro 47 after sign-in, with the credit test flags switched
        // on.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,
            "creditTestInfo":{"creditTestActive":true,"showCreditTest":true,"creditTestActiveForAndroid":true,"whiteListUser":false}}""")
        // Default properties with a warning threshold of 50; a test can store them again with
        // another value before it opens the screen.
        properties(warningThreshold = 50)
        // Records the sign-in locally, so the routing start below runs for a signed-in pro.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // Runs the start-up routing and waits until it has started its next activity, so sign-in
        // processing is finished before a test begins.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The pro's credit properties: guidelines, one reasons question, and the thresholds. */
    private fun properties(warningThreshold: Int) =
        StartBackend.server.put("/resource/proandroid/credit/properties/47", """{"spId":47,"warningThreshold":$warningThreshold,"manualReviewThreshold":100,
            "copyGuideLines":["Contact the customer within 24 hours"],
            "creditRequestReasons":{"question":[{"questionID":1,"questionDisplayText":"Why do you request credit?","AnswerElements":[
              {"answerID":11,"answerDisplaySequence":1,"answerText":"The customer could not be reached","answerPresentationType":"RADIO_BUTTON"},
              {"answerID":12,"answerDisplaySequence":2,"answerText":"The job is outside my area","answerPresentationType":"RADIO_BUTTON"}]}]}}""")

    /**
     * The pro's lead [leadId] of service request [srOid] (a lead a test, as the backend keeps the requests of the
     * tests before), its details' More, Request credit, the guidelines' Continue: the credit request screen.
     */
    private fun openCreditRequest(leadId: Long, srOid: Int): CreditRequestMainActivity {
        // The lead's record; its details screen builds the title from the consumer's first and
        // last name, which the wait below checks.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/$leadId", """{"leadId":$leadId,"serviceRequestId":$srOid,"spId":47,"status":2,
            "leadFee":25.5,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Repair a roof","consumerCity":"Springfield","consumerState":"IL"}""")
        val details = Robolectric.buildActivity(LeadDetailsActivity2::class.java, LeadDetailsActivity2.createIntent(app, leadId)).setup().get()
        untilTrue { details.title == "Ada Lovelace" }
        // Opens the overflow menu, waits for its popup, and taps Request credit in the popup's
        // content.
        shadowOf(details).clickMenuItem(R.id.menu_ld2_dots)
        untilTrue { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.moreActionsRequestCredit).performClick()
        // The guidelines screen is built from the intent that the details screen recorded, then
        // shows the copyGuideLines text from the properties.
        val guidelines = Robolectric.buildActivity(CreditRequestGuidelinesActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        untilTrue { guidelines.texts().contains("Contact the customer within 24 hours") }
        guidelines.requireViewById<Button>(R.id.continue_button).performClick()
        // The Continue tap records the intent for the request screen, which is ready once the
        // reasons question is shown.
        val request = Robolectric.buildActivity(CreditRequestMainActivity::class.java, shadowOf(guidelines).nextStartedActivity).setup().get()
        untilTrue { request.texts().contains("Why do you request credit?") }
        return request
    }

    /**
     * Collects the text of every shown TextView in the window, including buttons since Button
     * extends TextView; views hidden directly or through a parent are left out by isShown.
     */
    private fun Activity.texts(): List<String> = window.decorView.views().mapNotNull { (it as? TextView)?.takeIf(View::isShown)?.text?.toString() }

    /**
     * Lists a view and then all of its descendants, depth first, with the root first.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    /**
     * The answer's ID is used as the view ID of its radio button, so 11 selects the first reason
     * and 12 the second.
     */
    private fun CreditRequestMainActivity.request(answerId: Int) {
        requireViewById<View>(answerId).performClick()
        requireViewById<Button>(R.id.request_credit).performClick()
    }

    @Test
    fun aReasonIsSentAndTheBackendsApprovalIsShown() {
        val request = openCreditRequest(987, 5501)
        // Chooses answer 11 for service request 5501, which has no earlier request on the backend.
        request.request(11)

        untilTrue { request.texts().contains("Credit approved") }
        assertTrue(request.texts().contains("Credit approved"))
        // Takes the most recent POST to the submit path; the checks then match fragments of its
        // JSON body, and the body is shown as the message when a check fails.
        val sent = StartBackend.server.received.last { it.method == "POST" && it.path == "/resource/proandroid/credit/submit" }.body
        assertTrue(sent, sent.contains("\"srOid\":5501") && sent.contains("\"answerId\":11") && sent.contains("\"spId\":47"))
        // The backend's checks: under both thresholds
        assertTrue(request.texts().containsAll(listOf("Fewer than 50 credit requests", "Fewer than 100 credit requests")))
    }

    @Test
    fun nearTheThresholdTheProIsWarnedAndCanRequestAnyway() {
        // One credit was already granted: this request reaches the warning threshold of two
        properties(warningThreshold = 2)
        // An earlier request stored for pro 47 on another service request, 4400, with status 1.
        StartBackend.server.put("/resource/proandroid/credit/submit/47/4400", """{"spId":47,"srOid":4400,"answerId":11,"status":1}""")
        val request = openCreditRequest(988, 5502)
        // The request is for service request 5502 with answer 12.
        request.request(12)

        // At the warning threshold, the first submission shows the nearing-threshold header and
        // footer instead of the approval.
        untilTrue { request.texts().contains(app.getString(R.string.cr_nearing_threshold_header)) }
        assertTrue(request.texts().contains(app.getString(R.string.cr_nearing_threshold_footer)))
        // Submitting again from the warning sends the request once more with forceSubmit set.
        request.requireViewById<Button>(R.id.force_submit_btn).performClick()

        untilTrue { request.texts().contains("Credit approved") }
        // After approval the threshold section stays visible.
        assertEquals(View.VISIBLE, request.requireViewById<View>(R.id.threshold_container).visibility)
        // Matches the last request to the submit path with any method; its body must carry
        // forceSubmit true.
        assertTrue(StartBackend.server.received.last { it.path == "/resource/proandroid/credit/submit" }.body.contains("\"forceSubmit\":true"))
    }

    @Test
    fun aSecondRequestForTheLeadShowsTheBackendsMessage() {
        // A request already stored for service request 5503, the same one the lead below belongs
        // to.
        StartBackend.server.put("/resource/proandroid/credit/submit/47/5503", """{"spId":47,"srOid":5503,"answerId":11,"status":1}""")
        val request = openCreditRequest(989, 5503)
        request.request(11)

        // The backend's refusal of the duplicate appears as an AlertDialog, and its message view
        // holds the backend's text.
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Credit was already requested for this lead.", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
