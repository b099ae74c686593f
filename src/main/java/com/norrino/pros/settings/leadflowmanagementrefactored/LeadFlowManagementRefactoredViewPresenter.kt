/*
 * Declares the operations the lead flow management screen calls: pause and resume actions, loading
 * pause reason questions, offer claim and reject, custom date checks, business and lead hours, and
 * the status and feature queries. LeadFlowMgmtCurrentStatus and LeadFlowMgmtType read those
 * queries to build their snapshot and pick fragments.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import android.util.Pair
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

interface LeadFlowManagementRefactoredViewPresenter  : BottomNavigationViewPresenter{
    fun sendPauseDurationEvent(pauseDateOffset: Long)
    /**
     * The custom dates are nullable. customDatesAreValid takes the same nullable pair.
     */
    fun pauseReasonClicked(answerElement: AnswerElement, isCustomDateRange: Boolean, customPauseDate: Calendar?, customResumeDate: Calendar?)
    fun loadQuestions(isCustomDateRange: Boolean)
    fun claimOffer()
    fun rejectOffer(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long)
    /**
     * This overload changes leads without answer data. The seven-argument overload below adds the
     * same reason fields the view dialogs receive.
     */
    fun modifyLeads(onDate: Date, offDate: Date, action: String)
    fun modifyLeads(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long)
    /**
     * LeadFlowMgmtCurrentStatus.updateStatus reads these four queries. It counts an offer as
     * available only when it is claimed and not rejected.
     */
    fun leadsAreOn(): Boolean
    fun leadsAreScheduledToPause(): Boolean
    fun isOfferClaimed(): Boolean
    fun isOfferRejected(): Boolean
    fun pauseDurationClicked(pauseDateOffset: Long)
    fun setPauseStatusText()
    fun cancelScheduledPauseButtonClicked()
    fun resumeLeadsButtonClicked()
    fun customDatesAreValid(customPauseDate: Calendar?, customResumeDate: Calendar?): Boolean
    fun refreshSpInfo()
    fun setLeadAfmHours(isLeadAfmHoursActive: Boolean)
    fun isLeadAfmHoursActive(): Boolean
    fun loadBusinessHours()
    fun modifyBusinessHoursBtnClicked()
    fun setCurrentlyPausedStatusText(notifOnDate: DateTime)
    fun setScheduledToPauseStatusText(notifOnDate: DateTime?, notifOffDate: DateTime)
    /**
     * LeadFlowMgmtType checks these three flags in declaration order and takes the first true one.
     */
    fun isAfmV3On(): Boolean
    fun inLeadsPauseDurationTestGroup(): Boolean
    /**
     * Returns android.util.Pair entries of a String and a Long. updateStatus copies the list as
     * is.
     */
    fun getPauseLeadDurations(): List<Pair<String, Long>>
    fun leadHoursEditButtonClicked(day: String, hoursFrom: String, hoursTo: String)
    fun isAfmCustomLeadHoursOn(): Boolean
    fun isAfmMatchBusinessHoursOn(): Boolean
    fun matchWithBusinessHours()
}
