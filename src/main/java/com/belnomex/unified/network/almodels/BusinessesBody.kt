/*
 * Models one serializable business entry, with a nested PrimaryAddress, numeric rating, review
 * count and status fields.
 */
package com.belnomex.unified.network.almodels

import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so kotlinx decoding fails if any key is missing or
 * null.
 */
@Serializable
data class BusinessesBody(
    val displayReviewCount: Int,
    val id: Long,
    val leadsProStatusCode: String,
    val name: String,
    val primaryAddress: PrimaryAddress,
    val proType: String,
    val starRating: Double,
    val statusCode: Int
)
