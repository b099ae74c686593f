/*
 * Wraps the category associations to create in one request body.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class CreateCategoryAssociationRequest(
    val categoryAssociations: List<CategoryAssociation>
)
