/*
 * Holds a list of spIds for one call that fetches new activities and returns the raw response.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.GetNewActivitiesResponse
import java.util.UUID
import retrofit2.Response

internal class GetNewActivities(
    private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
    private val spIds: List<Long>
) {
    /**
     * The whole spIds list goes in a single call with a new random UUID, and it is not checked for
     * being empty.
     */
    suspend operator fun invoke(): Response<GetNewActivitiesResponse> = api.service.getNewActivities(UUID.randomUUID(), spIds)
}
