package com.pelvatia.sp.feature.profileediting.domain

/** A state that licensing authorities are listed for. */
data class State(val id: Long, val name: String)
