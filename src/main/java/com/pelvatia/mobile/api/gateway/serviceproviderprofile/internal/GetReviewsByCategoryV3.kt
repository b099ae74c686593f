/*
 * Extension on the V3 service that forwards the category review paging, sorting and grade filter
 * arguments, with a new random UUID put first.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v3.ServiceProviderProfileServiceV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3.ReviewV3
import retrofit2.Response
import java.util.UUID

/**
 * sortType, sortDirection and gradeFilters may be null and are passed through unchanged, in the
 * same order after the UUID.
 */
internal suspend fun ServiceProviderProfileServiceV3.getReviewsByCategoryV3(
    spid: Long,
    categoryId: Long,
    offset: Long,
    limit: Long,
    sortType: String?,
    sortDirection: String?,
    gradeFilters: List<String>?
): Response<ReviewV3.ReviewsResponse> = getReviewsByCategory(
    UUID.randomUUID(),
    spid,
    categoryId,
    offset,
    limit,
    sortType,
    sortDirection,
    gradeFilters
)
