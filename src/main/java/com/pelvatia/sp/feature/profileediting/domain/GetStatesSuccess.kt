/*
 * Carries the State list, each entry with a Long id and a name.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class GetStatesSuccess(val states: List<State>)
