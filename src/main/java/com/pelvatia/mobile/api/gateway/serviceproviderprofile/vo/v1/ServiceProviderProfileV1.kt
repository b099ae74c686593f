/*
 * Groups the business-highlight payloads. The nested classes don't extend the sealed class, which
 * only namespaces them.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v1

/** The v1 business-highlight payloads. */
sealed class ServiceProviderProfileV1 {
    data class GetBusinessHighlightTypesResponse(val businessHighlightTypes: List<BusinessHighlightType> = emptyList())

    data class BusinessHighlightType(
        val businessHighlightTypeId: Long,
        val name: String,
        val description: String?,
        val iconUrl: String?
    )

    /**
     * Wraps the list in an object, unlike the update call, which sends the bare list.
     */
    data class UpdateBusinessHighlightsRequest(val businessHighlights: List<String>?)
}
