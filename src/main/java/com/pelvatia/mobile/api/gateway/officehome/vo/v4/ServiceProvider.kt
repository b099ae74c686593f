package com.pelvatia.mobile.api.gateway.officehome.vo.v4

/**
 * Bag for a provider's info.
 *
 * @property alId
 *   AL ID.
 * @property displayGrade
 *   Resolved rating grade.
 * @property id
 *   Provider id.
 * @property intercomUserHash
 *   User hash for integrating with Intercom.
 * @property isSsaWinner
 *   Super Service Award winner.
 * @property name
 *   Name of the provider.
 * @property starRating
 *   Rating star count.
 */
data class ServiceProvider(
        val id: Long,
        val alId: Long?,
        val name: String,
        val isAdvertiser: Boolean,
        val primaryAddress: Address?,
        val displayGrade: String,
        val displayReviewCount: Long,
        val isSsaWinner: Boolean,
        val delinquency: DelinquencyInfo?,
        val intercomUserHash: String?,
        val superServiceAwards: List<SuperServiceAward>,
        val businessHighlights: List<BusinessHighlight>,
        val starRating: Double,
        val isNorthStar: Boolean?,
)
