/*
 * Pairs a LoadingState with its rows and starts at LOADING with no rows.
 */
package com.norrino.pros.home.newopportunities

data class NewOpportunitiesState(
    val state: LoadingState = LoadingState.LOADING,
    val data: List<NewOpportunitiesItem> = emptyList()
)
