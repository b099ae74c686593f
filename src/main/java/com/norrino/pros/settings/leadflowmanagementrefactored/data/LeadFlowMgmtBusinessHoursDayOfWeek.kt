/*
 * A mutable holder for one weekday and its from and to hour strings, with every field nullable and
 * null by default.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.data

import com.norrino.pros.utilities.ProDateTimeUtils

data class LeadFlowMgmtBusinessHoursDayOfWeek(var dayOfWeek: ProDateTimeUtils.DayOfWeek? = null, var hoursFrom: String? = null, var hoursTo: String? = null)
