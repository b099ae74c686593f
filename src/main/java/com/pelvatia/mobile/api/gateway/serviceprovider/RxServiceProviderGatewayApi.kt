package com.pelvatia.mobile.api.gateway.serviceprovider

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
import io.reactivex.Completable
import io.reactivex.Single

/**
 * RxJava counterpart of ServiceProviderGatewayApi, with the same calls except deleteAssociate and
 * getServiceProviderAssociates. Calls with a response body return Single, which emits exactly one
 * value or one error. Calls whose suspend counterpart returns ApiResult<Unit> return Completable,
 * which only signals completion or error. Failures reach subscribers through onError rather than
 * as an ApiResult value. Every subscription therefore needs an error handler, or RxJava passes the
 * error to its global plugin handler. Search takes the region as a plain code string, while
 * createServiceProvider takes a Region object, so the two are not interchangeable. Every parameter
 * is non-null, so each search or create field needs a value, even fields like website or email.
 */
interface RxServiceProviderGatewayApi {
    /**
     * Search for service provider via name, phone number, email, or address info.
     *
     * @param name service provider name to search for
     * @param phone service provider phone number to search for
     * @param email service provider email to search for
     * @param addressFirst service provider address first line
     * @param city service provider city
     * @param region service provider region code
     * @param country two letter ISO country code for service provider ("US", "CA", etc.)
     * @param postalCode service provider postal code
     *
     * @return service providers matching the search criteria.
     */
    fun searchServiceProviders(
        name: String,
        phone: String?,
        email: String?,
        addressFirst: String?,
        city: String?,
        region: String?,
        country: String?,
        postalCode: String?,
        includeClaimedStatus: Boolean
    ): Single<ServiceProviderSearchResults>

    /**
     * Claim a service provider to be associated with your user account
     *
     * @param serviceProviderId id of the service provider to claim
     * @param hearAboutUs where you heard about claiming
     * @param campaignId you can utilize this to track the campaign a user is a part of for the client
     * @param referralSource where you the user is coming from
     */
    fun claimServiceProvider(
        serviceProviderId: Long,
        hearAboutUs: String?,
        campaignId: String?,
        referralSource: String
    ): Completable

    /**
     * Retrieve the user's ANGI contact preferences
     *
     * @param userId the user id
     *
     * @return the user's contact preferences
     */
    fun getAssociateContactPreferences(userId: Long): Single<GetAssociateContactPreferencesResponse>

    /**
     * Get categories based on some query
     *
     * @param query string to query for categories by
     * @return list of categories
     */
    fun getCategoriesByQuery(query: String): Single<GetCategoriesResponse>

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
     * @param referralSource where the user is coming from
     * @param claim whether the user intends to claim or not
     */
    fun createServiceProvider(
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
    ): Single<CreateServiceProviderResponse>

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
    fun createUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passwordConfirm: String,
        acceptAgreement: Boolean,
        enableContractPreferences: Boolean
    ): Single<CreateUserResponse>

    /**
     * Updates the user's ANGI contact preferences
     *
     * @param userId user's id
     */
    fun updateAssociateContactPreferences(
        userId: Long,
        preferences: List<ContactPreference>
    ): Single<UpdateAssociateContactPreferencesResponse>

    /**
     * Add trades to an existing service provider
     *
     * @param categoryAssociations add these trade (category) associations to a service provider
     */
    fun createCategoryAssociation(categoryAssociations: List<CategoryAssociation>): Single<CreateCategoryAssociationResponse>

    /**
     * Remove trades (categories) from an existing service provider
     *
     * @param categoryAssociationIds remove these trade associations from the service provider
     * @param serviceProviderId id of the service provider
     */
    fun deleteCategoryAssociation(categoryAssociationIds: List<Int>, serviceProviderId: Long): Completable

    /**
     * Get the agreements that the user has to sign, and whether or not they have signed it.
     */
    fun getAssociateAgreements(): Single<GetAssociateAgreements>

    /**
     * Sign the agreements
     */
    fun signAssociateAgreements(): Completable
}
