package com.pelvatia.sp.data.redux.session

import org.threeten.bp.LocalDate

/**
 * A business the signed-in user works for, as the session keeps it (the selected one is
 * SessionState.sp); built from the office-home gateway's ServiceProvider.
 */
data class SessionServiceProvider(
    val id: Long,
    val alId: Long?,
    val name: String,
    val isAdvertiser: Boolean,
    val primaryAddress: Address?,
    val displayGrade: String,
    val displayReviewCount: Long,
    val isSsaWinner: Boolean,
    val delinquentSince: LocalDate?,
    val exemptFromDelinquency: Boolean,
    val intercomUserHash: String?,
    val starRating: Double,
    val isNorthStar: Boolean
)
