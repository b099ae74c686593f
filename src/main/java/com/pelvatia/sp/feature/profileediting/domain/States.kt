/*
 * Holds the result of getStates, built by GetAtlasStatesResponse.toEntity.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class States(val states: List<State>)
