package com.pelvatia.sp.util

import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.sp.ui.leads.LeadAddress

/**
 * A null lineTwo leaves a double space before the city.
 */
fun LeadAddress.asOneLine() = "${lineOne} ${lineTwo ?: ""} $city, $state $postalCode"

fun LeadAddress.asTwoLines(alLocation: ALLocation): String {

    // The second line is city, state abbreviation and postal code; a lineTwo follows lineOne on the first.
    val firstLine = if (lineTwo.isNullOrBlank()) lineOne else "$lineOne $lineTwo"
    val stateAbbreviation = alLocation.lookupStateByName(state).abbreviation
    val secondLine = "$city, ${stateAbbreviation ?: ""} $postalCode"

    return "$firstLine\n$secondLine"
}
