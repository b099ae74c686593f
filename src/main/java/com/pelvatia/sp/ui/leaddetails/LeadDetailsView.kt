package com.pelvatia.sp.ui.leaddetails

/**
 * A top-level constant, so other files in the package can share the 4-line notes limit.
 */
const val LEAD_DETAILS_NOTES_LINE_LIMIT = 4
