package com.pelvatia.sp.ui.requestareview.deliverymethod

/**
 * Copies the customer's fields into the tab in [scope] when the user switches tabs.
 */
data class PopulateRaRFields(
    val scope: Any,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val description: String
)
