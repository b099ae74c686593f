/*
 * Holds a serializable list response: filter and sort labels plus their BusinessesBody entries,
 * all required when decoded.
 */
package com.belnomex.unified.network.almodels

import kotlinx.serialization.Serializable

@Serializable
data class BusinessListWrapper(
    val filteredBy: String,
    val sortedBy: String,
    val serviceProviders: List<BusinessesBody>
)
