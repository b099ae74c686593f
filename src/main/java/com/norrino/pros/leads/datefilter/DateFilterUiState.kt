/*
 * Holds the immutable state of a date filter screen: the raw date text, the parsed Calendar dates,
 * an error state for each date and whether apply is shown, all empty, null or hidden by default.
 */
package com.norrino.pros.leads.datefilter

import java.util.Calendar

data class DateFilterUiState(
    val startDateText: String = "",
    val endDateText: String = "",
    val startDate: Calendar? = null,
    val endDate: Calendar? = null,
    val isApplyVisible: Boolean = false,
    val startDateErrorState: DateErrorState = DateErrorState(),
    val endDateErrorState: DateErrorState = DateErrorState()
)
