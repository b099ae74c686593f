/*
 * Paginated request that starts loading open review requests for a provider, tagged with a
 * caller-supplied scope.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

data class GetOpenReviewRequestStart(
    val scope: Any,
    val spId: Long,
    override val limit: Int,
    override val offset: Long,
    override val loadingType: PagiLoadingType
) : PaginatedRequest
