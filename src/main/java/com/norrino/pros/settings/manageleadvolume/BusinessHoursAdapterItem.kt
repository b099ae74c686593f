/*
 * One displayed business-hours row, pairing its text with a numeric day value.
 */
package com.norrino.pros.settings.manageleadvolume

data class BusinessHoursAdapterItem(
    val day: String,
    val hourValue: String,
    val dayDomainValue: Int,
)
