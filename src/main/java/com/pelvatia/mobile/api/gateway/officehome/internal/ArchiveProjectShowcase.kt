/*
 * Holds the ids for one call that archives a project showcase of a service provider.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import java.util.UUID
import retrofit2.Response

internal class ArchiveProjectShowcase(
        private val api: RealOfficeHomeGatewayApi.RealOfficeHomeGatewayApiV1,
        private val serviceProviderId: Long,
        private val showcaseId: Long
) {
    /**
     * A new random UUID goes first on every invocation; the ids are forwarded unchanged.
     */
    suspend operator fun invoke(): Response<Unit> = api.service.archiveProjectShowcase(UUID.randomUUID(), serviceProviderId, showcaseId)
}
