/*
 * Holds the Leads-tab UI tests and one reducer test that runs without the app. LeadsTabStart
 * writes lead JSON into SpTestApp.backend at the paths the app reads. Its openLeads holds a
 * business and three leads, launches the app and switches to the Leads tab. Each subclass then
 * drives views with tap, type and awaitView, and checks the views, the JSON the backend now holds,
 * or app.store's current state. A waiting call (untilTrue, awaitItem, awaitView) precedes each
 * assertion, since loading and saving finish asynchronously.
 */
package com.pelvatia.sp.ui.leads

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitItem
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialogView
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogView
import com.pelvatia.sp.feature.leads.search.ui.LeadNameSearchView
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialogView
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialogView
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialogView
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialogView
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialog
import com.pelvatia.sp.feature.leaddetails.notes.domain.LeadDetailsNotesEditDialogState
import com.pelvatia.sp.feature.leaddetails.notes.domain.ToLeadDetailsNotesEditDialog
import com.pelvatia.sp.feature.leaddetails.notes.domain.reduceLeadDetailsNotesEditDialogState
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.sp.awaitText
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsDialog
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsView
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterView
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentView
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.type
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreen
import com.pelvatia.sp.ui.leaddetails.LeadDetailsView
import com.pelvatia.sp.views
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Leads tab of a signed-in user, whose leads the backend stand-in holds. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
abstract class LeadsTabStart {

    /**
     * Read when the instance is built; JUnit builds a new instance for each test method.
     */
    protected val app = ApplicationProvider.getApplicationContext<SPApp>()
    /**
     * A getter, so each access reads SpTestApp.backend again rather than keeping the first value.
     */
    protected val backend get() = SpTestApp.backend

    /**
     * The one path each lead is stored under; holdLead writes it and lead reads it back, so both
     * see the app's writes to the same entry.
     */
    protected fun leadPath(leadId: Long) = "/gateway/lead/office/serviceprovider/4242/leads/$leadId"

    /**
     * Builds a lead's JSON from its id. activityId is leadId + 5000, userId is leadId + 100 and
     * contactInformationId is leadId + 200, so lead 31 gets 5031, 131 and 231. The day is
     * zero-padded into createDate (3 becomes "03"), and the email is the lowercased first name.
     * qna is inserted raw and must already be a JSON array. lineTwo is held as null, which another
     * test replaces by string substitution on the serialized lead.
     */
    protected fun holdLead(leadId: Long, first: String, last: String, day: Int, read: Boolean = false, archived: Boolean = false, status: String = "Initial", qna: String = "[]") =
        backend.put(
            leadPath(leadId),
            """{"leadId":$leadId,"title":"Fix a leaking roof","source":"RequestAQuote","activityId":${leadId + 5000},"read":$read,
               "category":{"id":12,"name":"Roofing"},"redemptionId":null,"redemptionCode":null,"notes":null,"description":"Water comes in",
               "urgency":"Flexible","createDate":"2026-03-${"%02d".format(day)}T10:00:00Z","status":"$status",
               "customerInfo":{"userId":${leadId + 100},"firstName":"$first","lastName":"$last","emailAddress":"${first.lowercase()}@example.com",
               "phoneNumber":"5555550123","address":{"lineOne":"1 Main St","lineTwo":null,"city":"Columbus","state":"OH","postalCode":"43004"},
               "isMaskedPhone":false,"isMaskedPhoneActive":false,"contactInformationId":${leadId + 200}},
               "dealInfo":null,"reviewRequested":false,"isArchived":$archived,"feedback":null,"thimbleUrl":null,"questionsAndAnswers":$qna}"""
        )

    /**
     * Reads the backend's current copy, so it reflects what the app wrote; the !! fails the test
     * if nothing is held at that path.
     */
    protected fun lead(leadId: Long): JsonObject = backend.get(leadPath(leadId))!!.jsonObject

    protected fun openLeads(): Pair<Activity, RecyclerView> {
        holdBusiness()
        // Three leads with falling days: 31 is unread, 32 is read, and 33 is read and archived. A
        // default list newest first therefore shows Morgan, then Riley, and leaves Avery out.
        holdLead(31, "Morgan", "Diaz", day = 3)
        holdLead(32, "Riley", "Chen", day = 2, read = true)
        holdLead(33, "Avery", "Stone", day = 1, read = true, archived = true)
        val activity = launch(app)
        awaitView<HomeView>(activity)
        // Setting selectedItemId makes the bar select the Leads tab just as a tap would.
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads
        return activity to awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)
    }

    /**
     * Collects the text of every TextView with the id name among the list's views; callers trim
     * each name before comparing.
     */
    protected fun shownNames(list: RecyclerView) = views(list).filterIsInstance<android.widget.TextView>()
        .filter { it.id == R.id.name }.map { it.text.toString() }






}

class LeadsTabStartTest : LeadsTabStart() {
    /** The leads newest first, the archived left out; one opens, marked read; back on the list, a name search finds another. */
    @Test
    fun listsTheLeadsOpensOneMarkingItReadAndSearchesByName() {
        val (activity, list) = openLeads()

        awaitItem(list, "Riley")
        // Only two names appear because lead 33 is archived; Morgan (day 3) comes before Riley
        // (day 2).
        assertEquals(listOf("Morgan Diaz", "Riley Chen"), shownNames(list).map { it.trim() })
        tap(awaitItem(list, "Morgan"))
        val details = awaitView<LeadDetailsView>(activity)
        // Opening a lead pushes the details screen onto the top of the root navigation.
        assertEquals(LeadDetailsScreen, app.store.currentState().rootNavigation.top.key)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 31L }
        // Opening the lead makes the app write read=true to the backend; waiting first keeps the
        // assertion from racing that write.
        untilTrue { lead(31)["read"]!!.jsonPrimitive.content == "true" }
        assertEquals("true", lead(31)["read"]!!.jsonPrimitive.content)
        assertTrue(views(details).any { it is android.widget.TextView && it.text.contains("Morgan") })
        activity.onBackPressed()

        // LeadsView is looked up again after going back rather than reusing the first list.
        awaitItem(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv), "Riley")
        tap(awaitView<LeadsView>(activity).findViewById(R.id.search_lead_name_input))
        val search = awaitView<LeadNameSearchView>(activity)
        // "ril" is a prefix of Riley; choosing the suggestion filters the list to that one lead.
        type(search.findViewById<EditText>(R.id.search_lead_name_input), "ril")
        tap(awaitItem(search.findViewById(R.id.lead_name_filter_autocomplete_rv), "Riley Chen"))
        awaitView<LeadsView>(activity)
        untilTrue { shownNames(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)).map { it.trim() } == listOf("Riley Chen") }
        assertEquals(listOf("Riley Chen"), shownNames(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)).map { it.trim() })
    }
}

class LeadProjectDetailsStartTest : LeadsTabStart() {
    /** A lead's answers to the request's questions show on its details, the first four until "Read more" shows all five. */
    @Test
    fun showsTheLeadsAnswersAndReadMoreShowsTheRest() {
        // Builds a five-element JSON array, each question with two answers, for example
        // {"question":"Question 1","answers":["Answer 1","Also 1"]}.
        val qna = (1..5).joinToString(",", "[", "]") { """{"question":"Question $it","answers":["Answer $it","Also $it"]}""" }
        holdLead(34, "Jordan", "Lee", day = 4, qna = qna)
        val (activity, list) = openLeads()
        tap(awaitItem(list, "Jordan"))
        val details = awaitView<LeadDetailsView>(activity)
        val answers = details.findViewById<RecyclerView>(R.id.lead_details_project_details_rv)
        val more = details.findViewById<android.widget.TextView>(R.id.lead_details_project_details_more)
        val row = awaitItem(answers, "Question 1")
        // A question's answers are shown joined by a newline.
        assertEquals("Answer 1\nAlso 1", row.findViewById<android.widget.TextView>(R.id.project_detail_item_description).text.toString())
        // Before "Read more", the adapter holds four of the five questions.
        assertEquals(4, answers.adapter?.itemCount)
        assertEquals("Read more", more.text.toString())

        tap(more)
        awaitItem(answers, "Question 5")
        assertEquals(5, answers.adapter?.itemCount)
        assertEquals("Read less", more.text.toString())
    }
}

class LeadStatusStartTest : LeadsTabStart() {
    @Test
    fun editsALeadsStatus() {
        val (activity, list) = openLeads()
        tap(awaitItem(list, "Riley"))
        val details = awaitView<LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 32L }

        // Lead 32 starts with status "Initial".
        tap(details.findViewById(R.id.lead_status_text))
        val status = awaitView<LeadDetailsStatusEditDialogView>(activity)
        tap(status.findViewById(R.id.status_option_contacted))
        tap(status.findViewById(R.id.update_status_btn))
        // Waits until the status has changed, so the assertion below reads the saved value.
        untilTrue { lead(32)["status"]!!.jsonPrimitive.content != "Initial" }
        // The option with the id status_option_contacted is stored as "Selling".
        assertEquals("Selling", lead(32)["status"]!!.jsonPrimitive.content)

        // Back on the details, the notes of the call.
        untilTrue { app.store.currentState().rootNavigation.top.key == LeadDetailsScreen }
        // The notes button is tapped only once the details are back on top, and LeadDetailsView is
        // looked up again.
        tap(awaitView<LeadDetailsView>(activity).findViewById(R.id.sp_notes_edit_btn))
        val notes = awaitView<LeadDetailsNotesEditDialogView>(activity)
        type(notes.findViewById(R.id.notes_edit_text), "Call back on Friday")
        tap(notes.findViewById(R.id.update_notes_btn))
        // While notes is JsonNull its toString is "null", so the wait keeps polling; once it is a
        // string, toString includes quotes but contains still matches.
        untilTrue { lead(32)["notes"].toString().contains("Friday") && app.store.currentState().rootNavigation.top.key == LeadDetailsScreen }
        // content gives the string without the JSON quotes.
        assertEquals("Call back on Friday", lead(32)["notes"]!!.jsonPrimitive.content)
        assertEquals(LeadDetailsScreen, app.store.currentState().rootNavigation.top.key)
        awaitText(activity, "Call back on Friday")
    }

}

class SmsEnrollmentStartTest : LeadsTabStart() {
    @Test
    fun enrolsForTextMessagesFromTheLeadsCard() {
        // The preferences entry the enrollment writes to.
        val preferences = "/gateway/service-provider/v1/associate/1001/preferences"
        // A single SMS preference, held disabled, so the list offers the enrollment card.
        backend.put(preferences, """{"preferences":[{"key":"message_center_sms","displayName":"Text messages","rank":1,"description":"Texts","enabled":false}]}""")
        val (activity, list) = openLeads()

        val card = awaitItem(list, "Get started")
        tap(card.findViewById(R.id.lead_sms_get_started_btn))
        val screen = awaitView<SmsEnrollmentView>(activity)
        // The number is typed with punctuation; the member record stores digits only,
        // "6145550177", as the last assertion shows.
        type(screen.findViewById(R.id.sms_mobile_number_edit_text), "(614) 555-0177")
        tap(screen.findViewById(R.id.enable_sms_btn))

        // backend.get may return null, whose toString is "null", so the wait simply keeps polling
        // until enabled turns true.
        untilTrue { backend.get(preferences).toString().contains("\"enabled\":true") }
        assertTrue(backend.get(preferences).toString(), backend.get(preferences).toString().contains("\"enabled\":true"))
        assertEquals("6145550177", backend.get("/gateway/member-management/v1/users/1001")!!.jsonObject["primaryContactInformation"]!!.jsonObject["mobilePhoneNumber"]!!.jsonPrimitive.content)
    }
}

class LeadSortAndFilterStartTest : LeadsTabStart() {
    /** The sheet's archive switch and a status chosen on its status sheet reload the list with both filters. */
    @Test
    fun showsTheArchivedLeadsOfAStatus() {
        val (activity, list) = openLeads()
        awaitItem(list, "Riley")
        // Lead 34 is held after the list has loaded, so it can only appear through the filtered
        // reload.
        holdLead(34, "Jordan", "Lee", day = 4, read = true, archived = true, status = "Selling")

        tap(awaitView<LeadsView>(activity).findViewById(R.id.filter_text))
        val options = awaitView<LeadSortAndFilterOptionsView>(activity)
        tap(options.findViewById(R.id.archive_switch))
        tap(options.findViewById(R.id.lead_status))
        val statuses = awaitView<LeadStatusFilterView>(activity)
        tap(statuses.findViewById(R.id.contacted_filter_row))
        // Waits for the row's checkmark so the status is selected before saving.
        untilTrue { statuses.findViewById<android.view.View>(R.id.contacted_filter_checkmark).visibility == android.view.View.VISIBLE }
        tap(statuses.findViewById(R.id.save_filter_button))
        // Saving the status sheet returns to the sort and filter sheet, which must be on top
        // before Apply is tapped.
        untilTrue { app.store.currentState().rootNavigation.top.key == LeadSortAndFilterOptionsDialog }
        tap(awaitView<LeadSortAndFilterOptionsView>(activity).findViewById(R.id.apply_sort_and_filter_button))

        // Only Jordan matches both filters: Avery is archived but still "Initial", and Morgan and
        // Riley are not archived.
        untilTrue { app.store.currentState().rootNavigation.top.key == LeadsScreen && shownNames(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)).map { it.trim() } == listOf("Jordan Lee") }
        assertEquals(listOf("Jordan Lee"), shownNames(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)).map { it.trim() })
        assertEquals("ArchivedOnly", app.store.currentState().leadsScreenState.archiveTypeFilter)
        // Of the status filters, only CONTACTED is left selected.
        assertEquals(listOf(com.pelvatia.sp.ui.leads.StatusFilter.CONTACTED), app.store.currentState().leadsScreenState.selectedStatusFilters.filter { it.selected }.map { it.statusFilter })
    }
}

class LeadOptionsStartTest : LeadsTabStart() {
    /** A long press on a lead opens its options: archive takes it off the list. On a lead's details, its options mark it unread. */
    @Test
    fun archivesALeadFromTheListAndMarksAnotherUnreadFromItsDetails() {
        val (activity, list) = openLeads()
        // A long click on the row opens the lead options instead of the details.
        awaitItem(list, "Morgan").performLongClick()
        val options = awaitView<LeadsOptionsDialogView>(activity)
        tap(options.findViewById(R.id.leads_options_archive))
        untilTrue { lead(31)["isArchived"]!!.jsonPrimitive.content == "true" }
        assertEquals("true", lead(31)["isArchived"]!!.jsonPrimitive.content)
        // With Morgan archived and Avery archived from the start, Riley is the only lead left on
        // the list.
        untilTrue { app.store.currentState().rootNavigation.top.key == LeadsScreen && shownNames(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)).map { it.trim() } == listOf("Riley Chen") }
        assertEquals(listOf("Riley Chen"), shownNames(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv)).map { it.trim() })

        tap(awaitItem(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv), "Riley"))
        val details = awaitView<LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 32L }
        tap(details.findViewById(R.id.toolbar_options_more_button))
        tap(awaitView<LeadDetailsOptionsMoreDialogView>(activity).findViewById(R.id.lead_details_options_mark_unread))
        // Mark unread writes read=false back to lead 32.
        untilTrue { lead(32)["read"]!!.jsonPrimitive.content == "false" }
        assertEquals("false", lead(32)["read"]!!.jsonPrimitive.content)
    }
}

class UnreadBadgesStartTest : LeadsTabStart() {
    /** The bottom tabs show the unread leads, reviews and messages as badges; a lead opened and read takes its badge off. */
    @Test
    fun showsTheUnreadCountsOnTheTabsUntilTheLeadIsRead() {
        // Holds the reviews behind the Reviews badge and the "inbox" flag that shows the Inbox
        // tab.
        com.pelvatia.sp.ui.reviews.holdReviews()
        com.pelvatia.sp.holdFlags("inbox")
        // The unread GenericMessage count is held as the bare body "3".
        backend.put("/gateway/office-home/service_provider/4242/activities/unread/GenericMessage", "3")
        val (activity, list) = openLeads()
        val bar = awaitView<BottomNavBarView>(activity)
        // The Leads badge is 1 because only lead 31 is unread; 32 and 33 were held as read.
        untilTrue { bar.getBadge(R.id.bottom_nav_leads)?.number == 1 && bar.getBadge(R.id.bottom_nav_reviews)?.number == 2 && bar.getBadge(R.id.bottom_nav_inbox)?.number == 3 }
        assertEquals(1, bar.getBadge(R.id.bottom_nav_leads)?.number)
        assertEquals(2, bar.getBadge(R.id.bottom_nav_reviews)?.number)
        assertTrue(bar.menu.findItem(R.id.bottom_nav_inbox).isVisible)
        assertEquals(3, bar.getBadge(R.id.bottom_nav_inbox)?.number)

        tap(awaitItem(list, "Morgan"))
        awaitView<LeadDetailsView>(activity)
        // Once the only unread lead is read, the badge is removed altogether (null) rather than
        // set to zero.
        untilTrue { bar.getBadge(R.id.bottom_nav_leads) == null }
        assertEquals(null, bar.getBadge(R.id.bottom_nav_leads))
        // The store's unread count is a Long, hence 0L.
        assertEquals(0L, app.store.currentState().unreadCounts.leadsUnreadCount)
    }
}

class LeadSetQualityStartTest : LeadsTabStart() {
    /** A lead's "Rate lead quality" opens the star sheet; five stars save the lead's feedback, and the list then offers to edit it. */
    @Test
    fun ratesALeadFiveStarsFromTheList() {
        val (activity, list) = openLeads()
        // Taps the feedback text on Morgan's row, which opens the star sheet.
        tap(awaitItem(list, "Morgan").findViewById(R.id.lead_feedback_text))
        val sheet = awaitView<LeadSetQualityDialogView>(activity)
        // Five stars save straight away, with no reason sheet.
        tap(sheet.findViewById(R.id.feedback_five_stars))

        // feedback starts as JsonNull; the wait ends once it is an object.
        untilTrue { lead(31)["feedback"] is JsonObject }
        val feedback = lead(31)["feedback"]!!.jsonObject
        assertEquals("5", feedback["rating"]!!.jsonPrimitive.content)
        // A five-star rating is stored with the reason "Other".
        assertEquals("Other", feedback["reason"]!!.jsonPrimitive.content)
        awaitText(activity, "Thanks for your feedback!")
        // Back on the list, the lead reloaded with its feedback.
        fun quality() = awaitItem(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan").findViewById<android.widget.TextView>(R.id.lead_feedback_text).text.toString()
        // Waits until the list is back on top and the row's text has switched to "Edit lead
        // quality".
        untilTrue { app.store.currentState().rootNavigation.top.key == LeadsScreen && quality() == "Edit lead quality" }
        assertEquals(LeadsScreen, app.store.currentState().rootNavigation.top.key)
        assertEquals("Edit lead quality", quality())
    }
}

class LeadFeedbackStartTest : LeadsTabStart() {
    /** Two stars open the feedback sheet: a reason saves the lead's feedback, the sheet offers to archive it, and the list then offers to edit it. */
    @Test
    fun ratesALeadTwoStarsWithAReasonFromTheList() {
        val (activity, list) = openLeads()
        tap(awaitItem(list, "Morgan").findViewById(R.id.lead_feedback_text))
        // Unlike five stars, two stars open the feedback sheet to ask for a reason.
        tap(awaitView<LeadSetQualityDialogView>(activity).findViewById(R.id.feedback_two_stars))
        tap(awaitView<LeadDetailsFeedbackDialogView>(activity).findViewById(R.id.feedback_option_customer_unresponsive))

        untilTrue { lead(31)["feedback"] is JsonObject }
        val feedback = lead(31)["feedback"]!!.jsonObject
        assertEquals("2", feedback["rating"]!!.jsonPrimitive.content)
        // The chosen option is stored as its display text, "Customer unresponsive".
        assertEquals("Customer unresponsive", feedback["reason"]!!.jsonPrimitive.content)
        // The sheet moves on to the reason's page, which offers to archive the lead.
        val sheet = awaitView<LeadDetailsFeedbackDialogView>(activity)
        // ?.isShown == true also covers the archive button not existing yet while the sheet
        // changes page.
        untilTrue { sheet.findViewById<android.view.View>(R.id.archive_btn)?.isShown == true }
        assertTrue(sheet.findViewById<android.view.View>(R.id.archive_btn).isShown)
        // Dismissing leaves the lead unarchived and returns to the list.
        tap(sheet.findViewById(R.id.dismiss_btn))
        fun quality() = awaitItem(awaitView<LeadsView>(activity).findViewById(R.id.leads_list_rv), "Morgan").findViewById<android.widget.TextView>(R.id.lead_feedback_text).text.toString()
        untilTrue { app.store.currentState().rootNavigation.top.key == LeadsScreen && quality() == "Edit lead quality" }
        assertEquals(LeadsScreen, app.store.currentState().rootNavigation.top.key)
        assertEquals("Edit lead quality", quality())
    }
}

/** The notes sheet's reducer alone, without the app. */
class LeadDetailsNotesEditDialogReducerTest {
    /** A too-long note's error is gone when the notes sheet opens again, so Save is offered again. */
    @Test
    fun reopeningTheNotesSheetClearsAnOldTooLongError() {
        // Folds the actions through the reducer from the default state: a 2049-character note,
        // then validation, which the assertion below shows sets the error. listOf<Any> is needed
        // because the two actions have different types.
        val tooLong = listOf<Any>(
            UpdateInputText(LeadDetailsNotesEditDialog, R.id.notes_edit_text, "x".repeat(2049)),
            ValidateInput(LeadDetailsNotesEditDialog),
        ).fold(LeadDetailsNotesEditDialogState()) { state, action -> reduceLeadDetailsNotesEditDialogState(state, action) }
        assertTrue(tooLong.input.showValidationError)

        // Reopening the sheet with a note replaces the text and clears the old error, so the input
        // is valid again.
        val reopened = reduceLeadDetailsNotesEditDialogState(tooLong, ToLeadDetailsNotesEditDialog("Call back on Friday"))
        assertEquals("Call back on Friday", reopened.input.text)
        assertFalse(reopened.input.showValidationError)
        assertTrue(reopened.input.isInputValid)
    }
}
