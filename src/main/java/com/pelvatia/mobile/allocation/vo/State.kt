package com.pelvatia.mobile.allocation.vo

/** A US state; abbreviation is null when the name is not one of the states. */
data class State(
    val name: String,
    val abbreviation: String?
)
