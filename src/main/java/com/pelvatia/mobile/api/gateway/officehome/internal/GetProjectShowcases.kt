/*
 * Holds a provider id, paging values and status filters for one call that lists a service
 * provider's project showcases.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ShowcaseListResponse
import java.util.UUID
import retrofit2.Response

internal class GetProjectShowcases(
    private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
    private val serviceProviderId: Long,
    private val limit: Long?,
    private val offset: Long?,
    private val statuses: List<String>
) {
    /**
     * Limit and offset may be null and are forwarded as they are, as is the statuses list, after a
     * new random UUID.
     */
    suspend operator fun invoke(): Response<ShowcaseListResponse> = api.service.getProjectShowcases(
        UUID.randomUUID(), serviceProviderId, limit, offset, statuses
    )
}
