/*
 * Holds one inbox lead's identifier, name and description as strings.
 */
package com.pelvatia.sp.ui.inbox

data class InboxLeadData(
    val leadId: String,
    val name: String,
    val description: String
)
