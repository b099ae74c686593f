/*
 * Bundles search text, nullable contact information ids and an autocomplete flag.
 */
package com.pelvatia.sp.ui.leads

data class UpdateLeadNameSearchFilter(
    val text: String,
    val contactInformationIds: List<Long>?,
    val isAutocompleteEvent: Boolean
)
