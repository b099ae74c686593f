/*
 * Pairs the hours sheet with its presenter: the presenter receives Apply clicks and start-hour
 * changes, and the view either closes or shows a new list of end hours.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours

interface DesignatedHoursToReceiveLeadsContract {

    interface View {
        fun dismissBottomSheet()
        fun updateToHours(hours: Array<String>)
    }

    interface Presenter {
        fun attachView(view: View)
        fun onApplyClicked()
        fun fromHoursUpdated(value: String)
    }
}
