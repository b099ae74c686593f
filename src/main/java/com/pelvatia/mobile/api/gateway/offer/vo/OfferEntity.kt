/*
 * Holds one offer as an immutable value; each entry in userRedemption carries its own OfferEntity,
 * so the two types nest.
 */
package com.pelvatia.mobile.api.gateway.offer.vo

/**
 * Only status and userRedemption must always be passed; omitted flags become true and omitted
 * numbers zero.
 */
data class OfferEntity(
        val areas: List<Area>?,
        val categoryIds: List<Int>?,
        val description: String?,
        val endDate: String?,
        val externalContractId: String?,
        val imageUrl: String?,
        val isEmailPromotable: Boolean = true,
        val isSoldOut: Boolean = true,
        val maxOverallQuantity: Int = 0,
        val maxUserQuantity: Int = 0,
        val offerId: Int = 0,
        val originalPrice: Double = 0.0,
        val price: Double = 0.0,
        val serviceProviderId: Long = 0,
        val startDate: String?,
        val status: String,
        val termsAndConditions: String?,
        val title: String?,
        val userRedemption: List<RedemptionEntity>
)
