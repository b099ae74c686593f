package com.pelvatia.sp.data.redux.api.gateway

/** A request for one page of a list: where it starts, how many it asks for, and what kind of load. */
interface PaginatedRequest {
    val offset: Long
    val limit: Int
    val loadingType: PagiLoadingType
}
