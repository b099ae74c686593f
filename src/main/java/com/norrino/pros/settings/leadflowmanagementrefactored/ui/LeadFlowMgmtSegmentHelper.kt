/*
 * Declares event-logging calls for the pause-leads screen and its duration taps.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

interface LeadFlowMgmtSegmentHelper {
    fun logPauseLeadsDurationItemTappedEvent(duration: String)
    fun logPauseLeadsScreenEvent()
}
