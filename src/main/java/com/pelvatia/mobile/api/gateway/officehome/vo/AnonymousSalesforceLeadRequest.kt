package com.pelvatia.mobile.api.gateway.officehome.vo

/**
 * Business and contact details for an anonymous sales lead; every field except cid is required.
 */
data class AnonymousSalesforceLeadRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val businessName: String,
    val postalCode: String,
    val primaryServiceCategoryId: Int,
    val refSource: String,
    val cid: String?
)
