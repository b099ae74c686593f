/*
 * Checks that, for three days of availability, the time grid adapter reports three columns, the
 * same count the day header adapter reports.
 */
package com.norrino.pros.reschedule.view.timepicker

import com.norrino.pros.reschedule.model.DaySchedule
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayTimesRecyclerViewAdapterTest {

    @Test
    fun theTimeGridHasAColumnForEachDayOfTheAvailabilityLikeTheHeaders() {
        // Three days of availability, as the backend may send fewer than a full schedule
        val days = List(3) { i -> DaySchedule().apply { date = DateTime.now().plusDays(i); blocks = emptyList() } }

        // Both adapters get the same days and a null first argument, so any count difference comes
        // from the adapters alone.
        assertEquals(DayHeadersRecyclerViewAdapter(null, days).itemCount, DayTimesRecyclerViewAdapter(null, days).itemCount)
        // Each day's blocks are empty, so the count can follow only from the three days.
        assertEquals(3, DayTimesRecyclerViewAdapter(null, days).itemCount)
    }
}
