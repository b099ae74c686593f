/*
 * Paginated request for the reviews of a single spid, implementing PaginatedRequest's offset,
 * limit and loadingType.
 */
package com.pelvatia.sp.data.redux.api.gateway.review

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

/**
 * Only scope has a default, DefaultApiScope; spid, offset, limit and loadingType must always be
 * passed.
 */
data class GetReviewsBySpidRequest(
    val scope: Any = DefaultApiScope,
    val spid: Long,
    override val offset: Long,
    override val limit: Int,
    override val loadingType: PagiLoadingType
) : PaginatedRequest
