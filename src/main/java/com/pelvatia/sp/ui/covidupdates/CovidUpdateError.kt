package com.pelvatia.sp.ui.covidupdates

/**
 * Action to indicate something went wrong
 */
data class CovidUpdateError(
    val error: Throwable?
)
