/*
 * Holds a provider id, a showcase id and a list of media ids for one call that deletes media from
 * that showcase.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.DeleteShowcaseMediaRequest
import java.util.UUID
import retrofit2.Response

internal class DeleteShowcaseMedia(
    private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
    private val serviceProviderId: Long,
    private val showcaseId: Long,
    private val mediaIds: List<Long>
) {
    /**
     * The ids are wrapped in a DeleteShowcaseMediaRequest only at invoke time; an empty list is
     * passed through without any check.
     */
    suspend operator fun invoke(): Response<Unit> = api.service.deleteShowcaseMedia(
            UUID.randomUUID(), serviceProviderId, showcaseId, DeleteShowcaseMediaRequest(mediaIds)
    )
}
