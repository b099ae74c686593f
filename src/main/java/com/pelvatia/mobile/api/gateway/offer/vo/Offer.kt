/*
 * Holds one offer's details as an immutable value, with equality, copy and toString generated from
 * all nineteen constructor properties.
 */
package com.pelvatia.mobile.api.gateway.offer.vo

/**
 * Every String parameter has no default and must be passed; only status rejects null, while
 * numbers default to zero and emailPromotable to true.
 */
data class Offer(
    val description: String?,
    val emailPromotable: Boolean = true,
    val endDate: String?,
    val externalContractId: String?,
    val gpa: Double = 0.0,
    val grade: String?,
    val imageUrl: String?,
    val maxOverallQuantity: Int = 0,
    val maxUserQuantity: Int = 0,
    val offerId: Int = 0,
    val originalPrice: Double = 0.0,
    val price: Double = 0.0,
    val serviceProviderId: Long = 0L,
    val serviceProviderName: String?,
    val startDate: String?,
    val status: String,
    val termsAndConditions: String?,
    val title: String?,
    val partnerType: String?
)
