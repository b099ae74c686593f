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
import com.norrino.pros.persistence.entity.SpInfo
import org.joda.time.DateTime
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
        val adapter = CalendarDailyAvailabilityListAdapter(DateTime.now(), SpInfo(entityId = 47), emptyList(),
            mutableListOf<CalendarBlock>(AppointmentWithLead(appointment, null)), null, null)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        assertEquals("waiting for lead from server", holder.itemView.findViewById<TextView>(R.id.appointment_task).text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.appointment_unconfirmed_container).visibility)
    }
}
