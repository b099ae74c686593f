package com.pelvatia.sp.ui.covidupdates

/**
 * Data class object for checkboxes
 */
data class CovidCheckboxUpdated(
    val item: String,
    val selected: Boolean
)
