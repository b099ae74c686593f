package com.norrino.pros.leaddetails.data

/**
 *
 * Lead details screen UI state
 * @param title Lead details screen title
 * @param items List of items of lead details adapter
 * @param scrollToTop Scroll top or not
 */
data class LeadDetailsUiState(
    val title: String = "",
    val items: List<LeadDetailsAdapterItem> = emptyList(),
    val scrollToTop: Boolean = false
)
