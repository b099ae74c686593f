package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** The states that license authorities are listed for (the app maps it with its own toEntity). */
data class GetAtlasStatesResponse(val states: List<State> = emptyList()) {
    data class State(val id: Long, val name: String)
}
