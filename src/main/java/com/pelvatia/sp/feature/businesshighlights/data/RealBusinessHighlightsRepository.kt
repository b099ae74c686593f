/*
 * Each method makes one gateway call and turns the response into a RepoTry with toRepoTry. On
 * success, the payload is mapped into the feature's data classes.
 */
package com.pelvatia.sp.feature.businesshighlights.data

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayApi
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

/**
 * Highlight types and updates go through the profile gateway; the SP's current highlights are
 * read from its office-home record.
 */
class RealBusinessHighlightsRepository @Inject constructor(
    private val spProfileGatewayApi: ServiceProviderProfileGatewayApi,
    private val officeHomeGatewayApi: OfficeHomeGatewayApi
) : BusinessHighlightsRepository {

    override suspend fun getBusinessHighlightTypes(): RepoTry<List<BusinessHighlightTemplate>> =
        spProfileGatewayApi.v1.getBusinessHighlightTypes().toRepoTry { response ->
            response.businessHighlightTypes.map {
                // A missing description or icon URL becomes an empty string, so no template field
                // is null.
                BusinessHighlightTemplate(
                    businessHighlightTypeId = it.businessHighlightTypeId,
                    name = it.name,
                    description = it.description.orEmpty(),
                    iconUrl = it.iconUrl.orEmpty()
                )
            }
        }

    /**
     * Asks for a one-id list and keeps the entry whose id equals spId. If there is no such entry,
     * or its highlights are null, the result is an empty list rather than a failure.
     */
    override suspend fun getSpBusinessHighlights(spId: Long): RepoTry<List<SpBusinessHighlight>> =
        officeHomeGatewayApi.v4.getServiceProviderInformation(listOf(spId)).toRepoTry { response ->
            response.serviceProviders
                .firstOrNull { it.id == spId }
                ?.businessHighlights
                ?.map { SpBusinessHighlight(it.name) }
                ?: emptyList()
        }

    /**
     * The response body is ignored, and a successful call maps to Unit.
     */
    override suspend fun updateBusinessHighlights(spId: Long, businessHighlightNames: List<String>): RepoTry<Unit> =
        spProfileGatewayApi.v1.updateBusinessHighlights(spId, businessHighlightNames).toRepoTry { Unit }
}
