/*
 * Asks for the external mappings of the given category ids of one mapping type.
 */
package com.pelvatia.mobile.api.gateway.platform.vo

data class FindExternalMappingsRequest(
    val categoryIds: List<Long>,
    val externalMappingType: ExternalMappingType
)
