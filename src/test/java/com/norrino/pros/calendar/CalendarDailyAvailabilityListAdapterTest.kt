/*
 * Robolectric tests of the daily availability list adapter, driven through its own adapter calls
 * with no activity around it. One test builds it with a single appointment whose lead is null,
 * creates and binds the holder for position 0, and reads the bound row's views. The other builds
 * it for one day with working hours and a blocked half hour, and reads the block list the adapter
 * derived.
 */
package com.norrino.pros.calendar

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.AppointmentState
import com.norrino.pros.data.AppointmentType
import com.norrino.pros.data.AppointmentWithLead
import com.norrino.pros.data.CalendarBlock
import com.norrino.pros.data.CalendarBlockType
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import com.norrino.pros.utilities.ProDateTimeUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarDailyAvailabilityListAdapterTest {

    @Test
    fun anUnconfirmedAppointmentWhoseLeadHasNotArrivedShowsAsUnconfirmed() {
        val appointment = Appointment().apply {
            appointmentOID = 5601
            currentState = AppointmentState.NOT_CONFIRMED
            appointmentType = AppointmentType.SERVICE
        }
        // The lead passed with the appointment is null, which is the case the expected task text
        // covers.
        val adapter = CalendarDailyAvailabilityListAdapter(DateTime.now(), SpInfo(entityId = 47), emptyList(),
            mutableListOf<CalendarBlock>(AppointmentWithLead(appointment, null)), null, null)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())
        // The holder is created for the view type of position 0, the same position it is then
        // bound to.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        assertEquals("waiting for lead from server", holder.itemView.findViewById<TextView>(R.id.appointment_task).text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.appointment_unconfirmed_container).visibility)
    }

    @Test
    fun aBlockedHalfHourInsideAnHourTakesThatHoursPlaceInsteadOfBeingDropped() {
        // 3 June 2030 is a Monday, which matches the Monday working hours below. The day and the
        // pro's time zone are both UTC, so the 10:15 to 10:45 block stays at those hours.
        val day = DateTime(2030, 6, 3, 0, 0, DateTimeZone.UTC)
        val blocked = CalendarBlock(day.withTime(10, 15, 0, 0).toDate(), day.withTime(10, 45, 0, 0).toDate(), CalendarBlockType.NOT_AVAILABLE)
        val adapter = CalendarDailyAvailabilityListAdapter(day, SpInfo(entityId = 47, timeZoneString = "UTC"),
            listOf(WorkingHours(47, ProDateTimeUtils.DayOfWeek.Monday, 9 * 60, 12 * 60)), mutableListOf(blocked), null, null)

        // One entry per hour from 9 to 12: the 10 o'clock hour, which holds the blocked half hour,
        // becomes NOT_AVAILABLE, and the hours on either side stay AVAILABLE.
        assertEquals(listOf(CalendarBlockType.AVAILABLE, CalendarBlockType.NOT_AVAILABLE, CalendarBlockType.AVAILABLE),
            adapter.blocks.map { it.blockType })
    }
}
