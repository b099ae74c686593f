package com.pelvatia.sp.ui.leads

/**
 * Clears the leads list's status and archive filters.
 */
object ResetToDefaultFilters
