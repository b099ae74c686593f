package com.pelvatia.mobile.api.gateway.membermanagement.vo.v2

/**
 * Value objects for the v2 favorites endpoints.
 */
sealed class FavoritesV2 {

    /**
     * Response object for favorites.
     *
     * @param favorites - list of favorited service providers
     */
    data class GetFavoriteServiceProvidersResponse(
            val favorites: List<FavoriteServiceProvider>
    )

    /**
     * Vo for a favorite service provider item.
     *
     * @param id - service provider id
     * @param name - service provider name
     * @param imageUrl - service provider image url
     * @param address - service provider address
     * @param contactInformation - nullable. may conditionally be present.
     * @param grade - service provider average grade
     * @param reviewCount - service provider review count
     * @param categories - list of service provider categories
     */
    data class FavoriteServiceProvider (
            val id: Long,
            val name: String,
            val imageUrl: String,
            val address: List<ServiceProviderAddress>,
            val contactInformation: ServiceProviderContactInformation?,
            val grade: String,
            val reviewCount: Long,
            val categories: List<Category>
    )

    /**
     * VO for a service provider's address.
     *
     * @param id - address identifier
     * @param firstLine - first line
     * @param secondLine - second line
     * @param type - address type
     * @param city - address city
     * @param region - address region
     * @param country - address country
     * @param postalCode - address postal code
     * @param longitude - address longitude
     * @param latitude - address latitude
     * @param isPrimary - address primary flag
     */
    data class ServiceProviderAddress (
            val id: Long,
            val firstLine: String,
            val secondLine: String?,
            val type: String,
            val city: ServiceProviderLocation,
            val region: ServiceProviderLocation,
            val country: ServiceProviderLocation,
            val postalCode: String,
            val longitude: Double?,
            val latitude: Double?,
            val isPrimary: Boolean
    )

    /**
     * VO for ServiceProviderLocation object. A location is a city, region, or country that a Service Provider is in
     *
     * @param id - id of the Service Provider Location
     * @param name - name of the Service Provider Location
     * @param abbreviation - [Optional]: The abbreviation for this location (ex: MA)
     */
    data class ServiceProviderLocation (
            val id: Long,
            val name: String,
            val abbreviation: String?
    )

    /**
     * VO for a service provider's contact information.
     */
    data class ServiceProviderContactInformation (
            val website: String?,
            val secondaryPhoneNumber: String?,
            val middleName: String?,
            val email: String?,
            val primaryPhoneNumber: String?,
            val lastName: String?,
            val firstName: String?,
            val id: Long,
            val facebook: String?,
            val mobilePhoneNumber: String?,
            val isPrimary: Boolean,
            val twitter: String?,
            val faxNumber: String?
    )

    /**
     * Vo for a service provider category.
     *
     * @param id - category id
     * @param name - category name
     */
    data class Category (
            val id: Long,
            val name: String
    )
}
