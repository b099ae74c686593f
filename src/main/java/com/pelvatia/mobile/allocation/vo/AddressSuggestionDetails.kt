package com.pelvatia.mobile.allocation.vo

/** The parts of a chosen address. */
data class AddressSuggestionDetails(
    val firstLine: String?,
    val secondLine: String?,
    val city: String?,
    val regionAbbreviation: String?,
    val postalCode: String?
)
