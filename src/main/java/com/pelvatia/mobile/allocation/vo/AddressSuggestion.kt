package com.pelvatia.mobile.allocation.vo

/** One address that matches what was typed, as two display lines, with the details it was found with. */
data class AddressSuggestion(
    val firstLine: String?,
    val secondLine: String?,
    val details: AddressSuggestionDetails
)
