/*
 * Checks the Hours list extensions against a fixture that holds Monday twice, to show that
 * isDayOpen and the time getters read only a day's first entry.
 */
package com.pelvatia.sp.util

import com.pelvatia.sp.feature.mybusiness.domain.Hours
import com.pelvatia.sp.ui.hours.HoursSelectedDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalTime

/** The reading of a business's hours that the hours screen starts from. */
class HoursOfOperationUtilsTest {

    /**
     * The last entry repeats Monday as Closed from 10:00 to 12:00, and the assertions expect it to
     * be ignored.
     */
    private val hours = listOf(
        Hours("Monday", "08:00", "17:00", "OpenHours"),
        Hours("Tuesday", null, null, "OpenAllDay"),
        Hours("Sunday", null, null, "Closed"),
        Hours("Monday", "10:00", "12:00", "Closed")
    )

    @Test
    fun aDayIsOpenByItsFirstEntry() {
        assertTrue(hours.isDayOpen(HoursSelectedDay.MONDAY))
        assertTrue(hours.isDayOpen(HoursSelectedDay.TUESDAY))
        assertFalse(hours.isDayOpen(HoursSelectedDay.SUNDAY))
        // A day with no entry counts as not open, and so does a null list.
        assertFalse(hours.isDayOpen(HoursSelectedDay.FRIDAY))
        assertFalse(null.isDayOpen(HoursSelectedDay.MONDAY))
    }

    @Test
    fun aDaysTimesAreItsFirstEntrysTimes() {
        assertEquals(LocalTime.of(8, 0), hours.getOpenHours(HoursSelectedDay.MONDAY))
        assertEquals(LocalTime.of(17, 0), hours.getCloseHours(HoursSelectedDay.MONDAY))
        // Tuesday's OpenAllDay entry carries no times, so there is no open time to parse.
        assertNull(hours.getOpenHours(HoursSelectedDay.TUESDAY))
    }

    @Test
    fun openAllDayIsReadFromTheFirstEntryOnly() {
        // Only the list's first element counts: Monday's OpenHours gives false, dropping it puts
        // Tuesday's OpenAllDay first, and an empty list gives false.
        assertFalse(hours.getIsOpenAllDay())
        assertTrue(hours.drop(1).getIsOpenAllDay())
        assertFalse(emptyList<Hours>().getIsOpenAllDay())
    }
}
