/*
 * Pairs an hour value with whether it is the start time.
 */
package com.norrino.pros.profile.businesshours

data class TimePickerData(
    val isStartTime: Boolean,
    val time: Int,
)
