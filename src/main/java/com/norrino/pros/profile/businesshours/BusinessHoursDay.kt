/*
 * Carries one weekday's hours as both display text and integer hours, plus closed and 24/7 flags.
 */
package com.norrino.pros.profile.businesshours

import com.norrino.pros.profile.models.DayOfWeek

/**
 * Callbacks default to no-ops and also receive the DayOfWeek, so one handler can serve every row.
 */
data class BusinessHoursDay(
    val dayOfWeek: DayOfWeek,
    val startTimeText: String,
    val endTimeText: String,
    val startHour: Int,
    val endHour: Int,
    val isClosed: Boolean,
    val isOpen247: Boolean,
    val startTimeClick: (Int, DayOfWeek) -> Unit = { _, _ -> },
    val endTimeClick: (Int, DayOfWeek) -> Unit = { _, _ -> },
    val open247Click: (Boolean, DayOfWeek) -> Unit = { _, _ -> },
    val closeClick: (Boolean, DayOfWeek) -> Unit = { _, _ -> },
)
