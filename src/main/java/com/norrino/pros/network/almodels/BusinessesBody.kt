/*
 * Serializable business record holding identity, review count, rating, address, status and package
 * details.
 */
package com.norrino.pros.network.almodels

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input; leadsProStatusCode falls back to an
 * empty string, the others to null.
 */
@Serializable
data class BusinessesBody(
    val displayReviewCount: Int,
    val id: Long,
    val leadsProStatusCode: String? = "",
    val name: String,
    val primaryAddress: PrimaryAddress ? = null,
    val accessEndsAt: String? = null,
    val proType: String,
    val starRating: Double? = null,
    val statusCode: Int,
    val packageInfo: PackageInfo? = null
)
