package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** A category a service provider offers. */
data class CategoryAssociation(
    val spId: Long,
    val categoryId: Int,
    val clientSubmittedAllCategories: Boolean
)
