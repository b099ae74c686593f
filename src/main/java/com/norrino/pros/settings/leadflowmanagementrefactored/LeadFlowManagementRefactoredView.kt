/*
 * Declares the display operations the lead flow management screen must provide: snackbars, the
 * main section, pause reason lists, pause status text, offer and friction dialogs, error handling,
 * business hours and lead hours. It extends BottomNavigationBarView, so every implementer must
 * also meet that contract.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtBusinessHoursDays
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.ProDateTimeUtils
import java.util.Date

interface LeadFlowManagementRefactoredView  : BottomNavigationBarView{
    fun showSnackbar(message: String)
    fun initMainSection()
    fun showMainSection(shouldRefresh: Boolean, answerId: Int)
    /**
     * Both this method and errorLoadingQuestions carry isCustomDateRange, the same flag that the
     * presenter's loadQuestions takes.
     */
    fun populateAnswersAndShowReasons(answers: List<AnswerElement>, isCustomDateRange: Boolean)
    fun setPauseStatusText(text: CharSequence)
    /**
     * All three dialog methods take the same seven pause fields that rejectOffer and the
     * seven-argument modifyLeads in the presenter accept. The offer and reason-driven variants
     * also take companyName and compositeRating.
     */
    fun showOfferDialog(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long,
                        companyName: String, compositeRating: Float)
    fun showStandardFrictionDialog(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long)
    fun showReasonDrivenFrictionDialog(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long,
                                       companyName: String, compositeRating: Float)
    fun showErrorDialog()
    fun handleNetworkError(throwable: Throwable)

    ///////////////////////////// Business Hours /////////////////////////////
    fun navigateToBusinessHoursScreen(data: SectionData, allSections: Map<SectionName, ParcelableResult<SectionData, Throwable>>)
    fun showProDoesNotHaveBusinessHours()
    fun showProHasBusinessHours(businessHours: List<LeadFlowMgmtBusinessHoursDays>?)
    fun showAfmHoursPauseResumeStatusText(text: CharSequence)
    fun hideAfmHoursPauseResumeStatusText()
    fun setPauseStatusTextVisibility(visible: Boolean)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showProDoesNotHaveLeadAfmHours()
    fun showProHasLeadAfmHours()
    /**
     * Here both hour strings are nullable and the day is an enum. The dialog method below takes a
     * String day and non-null hours.
     */
    fun setCustomLeadHours(day: ProDateTimeUtils.DayOfWeek, hoursFrom: String?, hoursTo: String?)
    fun showDesignatedHoursToReceiveLeadsDialog(day: String, hoursFrom: String, hoursTo: String)
    fun errorLoadingQuestions(isCustomDateRange: Boolean)
}
