package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/**
 * One request both adds and removes a favorite, depending on isFavorite.
 */
data class UpdateFavoriteRequest(
        // Whether the service provider is to be a favorite.
        val isFavorite: Boolean
)
