/*
 * Screen state: a loading flag, true by default, plus the rows.
 */
package com.norrino.pros.home.recommendations.reviews

data class RequestReviewsUiState(
    val isLoading: Boolean = true,
    val list: List<RequestReviewsItem> = emptyList()
)
