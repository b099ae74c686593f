package com.pelvatia.mobile.api.gateway.serviceprovider

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.AssociateListResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CategoryAssociation
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateCategoryAssociationResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateServiceProviderResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetAssociateAgreements
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetAssociateContactPreferencesResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetCategoriesResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ServiceProviderSearchResults
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.UpdateAssociateContactPreferencesResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * An API for executing service provider related tasks through the gateway service.
 */
interface ServiceProviderGatewayApi {
    /**
     * Retrieves a list of service providers that match a search query.
     *
     * @param name service provider name to search for
     * @param phone service provider phone number to search for
     * @param email service provider email to search for
     * @param addressFirst service provider address first line
     * @param city service provider city
     * @param region service provider region code
     * @param country two letter ISO country code for service provider
     * @param postalCode service provider postal code
     *
     * @return ApiResult with service providers matching the search criteria, else a problem description.
     */
    suspend fun searchServiceProviders(
        name: String,
        phone: String?,
        email: String?,
        addressFirst: String?,
        city: String?,
        region: String?,
        country: String?,
        postalCode: String?,
        includeClaimedStatus: Boolean
    ): ApiResult<ServiceProviderSearchResults>

    /**
     * Claims an unclaimed Service Provider.
     *
     * @param serviceProviderId id of service provider to claim
     * @param hearAboutUs associate source
     * @param referralSource associate source (mobile, or web, etc)
     *
     * @return ApiResult with no response data, else a problem description.
     */
    suspend fun claimServiceProvider(
        serviceProviderId: Long,
        hearAboutUs: String?,
        campaignId: String?,
        referralSource: String
    ): ApiResult<Unit>

    /**
     * Retrieve the user's ANGI contact preferences
     *
     * @param userId user id
     *
     * @return contact preferences
     */
    suspend fun getAssociateContactPreferences(userId: Long): ApiResult<GetAssociateContactPreferencesResponse>

    /**
     * Retrieve matching categories based on query
     *
     * @param query string to search categories by
     *
     * @return matching categories
     */
    suspend fun getCategoriesByQuery(query: String): ApiResult<GetCategoriesResponse>

    /**
     * Creates a service provider
     *
     * @param name service provider name
     * @param categoryId category id of service provider's trade
     * @param addressFirstLine service providers address street first line
     * @param city city of service provider
     * @param region region of service provider
     * @param postalCode postal code of service provider
     * @param firstName user's first name
     * @param lastName user's last name
     * @param email user's email
     * @param phoneNumber user's phone number
     * @param website service provider website
     * @param source (either 'mobile' or 'web') for tracking purposes on the backend
     * @param referralSource where the request originated from
     * @param claim intent to claim
     *
     * @return ApiResult with create service provider response, if successful
     */
    suspend fun createServiceProvider(
        name: String,
        categoryId: Long,
        addressFirstLine: String,
        city: String,
        region: Region,
        postalCode: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        website: String?,
        source: String,
        referralSource: String?,
        claim: Boolean
    ): ApiResult<CreateServiceProviderResponse>

    /**
     * Create ANGI user account
     *
     * @param firstName user's first name
     * @param lastName user's last name
     * @param email user's email
     * @param password user's password
     * @param passwordConfirm user's password again
     * @param acceptAgreement whether the user accepts the associate agreement or not
     */
    suspend fun createUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passwordConfirm: String,
        acceptAgreement: Boolean,
        enableContractPreferences: Boolean
    ): ApiResult<CreateUserResponse>

    /**
     * Updates the user's ANGI contact preferences
     *
     * @param userId user's id
     */
    suspend fun updateAssociateContactPreferences(
        userId: Long,
        preferences: List<ContactPreference>
    ): ApiResult<UpdateAssociateContactPreferencesResponse>

    /**
     * Add trades to an existing service provider as category associations
     *
     * @param categoryAssociations category associations to add to service provider
     *
     * @return ApiResult with the created category associations, else a problem description.
     */
    suspend fun createCategoryAssociation(categoryAssociations: List<CategoryAssociation>): ApiResult<CreateCategoryAssociationResponse>

    /**
     * Remove category associations (trades) from an existing service provider
     *
     * @param categoryAssociationIds category association ids to delete
     * @param serviceProviderId id of the service provider
     */
    suspend fun deleteCategoryAssociation(categoryAssociationIds: List<Int>, serviceProviderId: Long): ApiResult<Unit>

    /**
     * Remove an associate from a service provider
     *
     * @param serviceProviderId id of service provider from which the associate is to be removed
     * @param userId user id of associate to be removed
     *
     * @return ApiResult with no data, else a problem description
     */
    suspend fun deleteAssociate(serviceProviderId: Long, userId: Long): ApiResult<Unit>

    /**
     * Get the agreements that the user has to sign, and whether or not they have signed it.
     */
    suspend fun getAssociateAgreements(): ApiResult<GetAssociateAgreements>

    /**
     * Sign the agreements
     */
    suspend fun signAssociateAgreements(): ApiResult<Unit>

    /**
     * Retrieves a list of service provider associates given an id
     *
     * @param serviceProviderId id of the service provider to search for
     *
     * @return ApiResult with the service providers AND their associates, else a problem description.
     */
    suspend fun getServiceProviderAssociates(serviceProviderId: Long): ApiResult<AssociateListResponse>
}
