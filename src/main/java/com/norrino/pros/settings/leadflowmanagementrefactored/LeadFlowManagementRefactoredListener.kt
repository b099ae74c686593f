/*
 * Declares the callbacks that a lead-flow settings screen's views invoke. The interface holds no
 * state and fixes no call order, so every behaviour comes from its implementer.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement

interface LeadFlowManagementRefactoredListener {
    fun servicesOfferedClicked()
    fun serviceLocationsClicked()
    fun loadBusinessDetails()
    fun hideLoadingIndicator()
    fun setLeadAfmHours(isLeadAfmHoursActive: Boolean)
    fun showDurationSection()
    fun matchWithBusinessHours()
    fun showCustomDateRangeSection()
    /**
     * Takes the day and its start and end hours as raw strings, and no format is enforced here.
     */
    fun leadHoursEditButtonClicked(day: String, hoursFrom: String, hoursTo: String)
    fun loadBusinessHours()
    fun pauseDurationClicked(pauseDateOffset: Long)
    fun modifyBusinessHoursBtnClicked()
    fun resumeLeadsButtonClicked()
    fun cancelScheduledPauseButtonClicked()
    fun callCustomerService()
    fun callNewCustomerCare()
    /**
     * Passes the whole chosen answer model, not just an identifier.
     */
    fun pauseReasonClicked(answerElement: AnswerElement)
    fun showAreYouSureDialog()
}
