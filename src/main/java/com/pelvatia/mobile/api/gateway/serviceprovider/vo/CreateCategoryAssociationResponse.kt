/*
 * Carries the Int ids the gateway returns for created category associations.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class CreateCategoryAssociationResponse(
    val categoryAssociationIds: List<Int>
)
