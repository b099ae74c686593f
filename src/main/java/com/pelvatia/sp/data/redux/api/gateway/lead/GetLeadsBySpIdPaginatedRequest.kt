package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

/**
 * Request parameters for getting paginated leads
 *
 * @param scope - The action scope
 * @param spid - The SPID to retrieve leads for
 * @param source - The lead source to filter by
 * @param sort - Query response sort
 * @param offset - Starting offset
 * @param limit - The number of leads to retrieve
 * @param loadingType - How the page is being loaded
 */
data class GetLeadsBySpIdPaginatedRequest(
    val scope: Any = DefaultApiScope,
    val spid: Long,
    val source: String,
    val sort: String,
    override val offset: Long,
    override val limit: Int,
    override val loadingType: PagiLoadingType
) : PaginatedRequest
