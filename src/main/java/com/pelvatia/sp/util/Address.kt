package com.pelvatia.sp.util

import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.sp.ui.leads.LeadAddress

/**
 * A null lineTwo leaves a double space before the city.
 */
fun LeadAddress.asOneLine() = "${lineOne} ${lineTwo ?: ""} $city, $state $postalCode"

fun LeadAddress.asTwoLines(alLocation: ALLocation): String {

    // With no lineTwo, the second line is city, state abbreviation and postal code.
    val secondLine = if (lineTwo.isNullOrBlank()) {
        val stateAbbreviation = alLocation.lookupStateByName(state).abbreviation
        "$city, ${stateAbbreviation ?: ""} $postalCode"
    } else {
        lineTwo
    }

    return "$lineOne\n$secondLine"
}
