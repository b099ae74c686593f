/*
 * Lists the calls a calendar presenter makes on its screen, on top of BottomNavView: the outcomes
 * of appointment confirmation, calendar-sync navigation and the expand toggle, building a Punchout
 * from a view, and updates to the date header and weekly pager, all carried out by
 * CalendarActivity.
 */
package com.norrino.pros.settings

import android.view.View
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.views.Punchout
import org.joda.time.LocalDate

interface CalendarView : BottomNavView {
    fun onConfirmAppointmentSuccess(appointment: Appointment, lead: SpLead, isCalendarSynced: Boolean)
    fun onConfirmAppointmentFailed(refreshLead: Boolean, confirmedAppointmentRefreshLead: Boolean, message: String?, onPositiveButton: () -> Unit)
    fun navigateToCalendarSyncList()
    fun syncExpandButton()
    fun createPunchout(view: View): Punchout
    fun showDay(day: LocalDate)
    fun updateDateViews(formattedDate: String, spInfo: SpInfo, currentDate: LocalDate)

    fun createAdapter(currentDate: LocalDate, spInfo: SpInfo)
}
