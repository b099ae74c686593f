/*
 * Models one service provider match from a search, with its identity, status, optional contact
 * details and any number of addresses, each group nested in its own data class.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class ServiceProviderSearchResult(
    // Service Provider ID
    val id: Long,
    val name: String,
    val status: String,
    val contactInfo: ContactInfo?,
    val addresses: List<Address>,
    val matchScore: String,
    val isClaimed: Boolean?
) {
    data class ContactInfo(
        val firstName: String?,
        val secondName: String?,
        val primaryPhone: String?,
        val secondaryPhone: String?,
        val fax: String?,
        val email: String?,
        val website: String?
    )

    /**
     * Only secondLine may be null here; isPrimary is set per address, and nothing in this class
     * limits a list to one primary.
     */
    data class Address(
        val firstLine: String,
        val secondLine: String?,
        val city: String,
        val region: String,
        val country: String,
        val postalCode: String,
        val isPrimary: Boolean
    )
}
