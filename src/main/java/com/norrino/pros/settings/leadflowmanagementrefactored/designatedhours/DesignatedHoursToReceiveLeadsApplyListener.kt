/*
 * Receives the chosen day with its start and end hours.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours

interface DesignatedHoursToReceiveLeadsApplyListener {
    fun onHoursApplyClicked(day: String, hoursFrom: String, hoursTo: String)
}
