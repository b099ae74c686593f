/*
 * Request body naming which category IDs to detach from one service provider.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class DeleteCategoryAssociationRequest(
    val categoryIds: List<Int>,
    // Service Provider ID
    val serviceProviderId: Long
)
