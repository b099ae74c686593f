/*
 * Checks the time selector reducer: a SetTime action stores its time, and any other action, here a
 * plain string, leaves the state unchanged.
 */
package com.pelvatia.sp.ui.dialog.time

import com.pelvatia.sp.ui.hours.SetTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalTime

class TimeSelectorStateTest {

    @Test
    fun setTimeShowsItsTimeAndOtherActionsKeepIt() {
        val shown = reduceTimeSelectorDialogState(TimeSelectorState(), SetTime(LocalTime.of(9, 30)))
        assertEquals(LocalTime.of(9, 30), shown.time)
        assertEquals(shown, reduceTimeSelectorDialogState(shown, "other"))
    }
}
