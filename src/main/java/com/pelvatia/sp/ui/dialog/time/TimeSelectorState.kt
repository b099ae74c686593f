package com.pelvatia.sp.ui.dialog.time

import com.pelvatia.sp.ui.hours.SetTime
import org.threeten.bp.LocalTime

/** The time the selector dialog shows; null leaves the picker as it is. */
data class TimeSelectorState(val time: LocalTime? = null)

fun reduceTimeSelectorDialogState(state: TimeSelectorState, action: Any): TimeSelectorState =
        when (action) {
            is SetTime -> state.copy(time = action.time)
            else -> state
        }
