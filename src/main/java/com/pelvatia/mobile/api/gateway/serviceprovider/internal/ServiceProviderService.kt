/*
 * Declares the Retrofit endpoints of the gateway's service-provider API. Each is a suspend call
 * returning a raw Response, so an HTTP error status arrives as a response to inspect instead of an
 * exception. Every method takes an EndpointVersion that fills the {version} path segment and a
 * UUID sent in the request-ID header, both chosen by the caller per call. All paths start with
 * "/", so Retrofit resolves them against the host root and drops any path the base URL itself has.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.internal

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.AssociateListResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ClaimServiceProviderRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateCategoryAssociationRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateCategoryAssociationResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateServiceProviderRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateServiceProviderResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CreateUserResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.DeleteAssociateRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.DeleteCategoryAssociationRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetAssociateAgreements
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetAssociateContactPreferencesResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.GetCategoriesResponse
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ServiceProviderSearchResults
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.UpdateAssociateContactPreferencesRequest
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.UpdateAssociateContactPreferencesResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceProviderService {
    /**
     * Retrofit leaves out any query parameter whose value is null, so only the given criteria
     * appear in the URL; name is always sent, and includeClaimedStatus, when set, is written as
     * "true" or "false".
     */
    @GET("/gateway/service-provider/{version}/service_providers/search")
    suspend fun searchServiceProviders(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Query("name") name: String,
        @Query("phone") phoneNumber: String?,
        @Query("email") email: String?,
        @Query("addressFirst") streetAddress: String?,
        @Query("city") city: String?,
        @Query("region") region: String?,
        @Query("country") countryId: String?,
        @Query("postalCode") postalCode: String?,
        @Query("includeClaimedStatus") includeClaimedStatus: Boolean?
    ): Response<ServiceProviderSearchResults>

    /**
     * The claim details travel in the JSON body, and success carries no response data.
     */
    @POST("/gateway/service-provider/{version}/service_provider/claim")
    suspend fun claimServiceProvider(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body claimServiceProviderRequest: ClaimServiceProviderRequest
    ): Response<Unit>

    /**
     * The {userId} segment is filled from the associateId argument.
     */
    @GET("/gateway/service-provider/{version}/associate/{userId}/preferences")
    suspend fun getAssociateContactPreferences(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Path("userId") associateId: Long
    ): Response<GetAssociateContactPreferencesResponse>

    /**
     * size has no default, so the caller decides how many categories the gateway is asked for.
     */
    @GET("/gateway/service-provider/{version}/categories")
    suspend fun getCategoriesByQuery(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Query("query") query: String,
        @Query("size") size: Int
    ): Response<GetCategoriesResponse>

    /**
     * Creation posts to the match path, with all provider and contact details in the body.
     */
    @POST("/gateway/service-provider/{version}/service_providers/match")
    suspend fun createServiceProvider(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body createServiceProviderRequest: CreateServiceProviderRequest
    ): Response<CreateServiceProviderResponse>

    /**
     * Account fields, including both password entries, go in the JSON body.
     */
    @POST("/gateway/service-provider/{version}/user")
    suspend fun createUser(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body createUserRequest: CreateUserRequest
    ): Response<CreateUserResponse>

    /**
     * The user whose preferences change is named inside the body, not in the path.
     */
    @POST("/gateway/service-provider/{version}/associate/preferences")
    suspend fun updateAssociateContactPreferences(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body updateAssociateContactPreferencesRequest: UpdateAssociateContactPreferencesRequest
    ): Response<UpdateAssociateContactPreferencesResponse>

    /**
     * All associations in the request body are sent in a single call.
     */
    @POST("/gateway/service-provider/{version}/service_providers/category_association")
    suspend fun createCategoryAssociation(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body createCategoryAssociationRequest: CreateCategoryAssociationRequest
    ): Response<CreateCategoryAssociationResponse>

    /**
     * Deletion is a POST with a body listing the associations, not an HTTP DELETE.
     */
    @POST("/gateway/service-provider/{version}/service_providers/category_association/delete")
    suspend fun deleteCategoryAssociation(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body deleteCategoryAssociationRequest: DeleteCategoryAssociationRequest
    ): Response<Unit>

    /**
     * The provider id goes in the path while the associate to remove goes in the body.
     */
    @POST("/gateway/service-provider/{version}/service_providers/{serviceProviderId}/associates/delete")
    suspend fun deleteAssociate(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Path("serviceProviderId") id: Long,
        @Body deleteAssociateRequest: DeleteAssociateRequest
    ): Response<Unit>

    /**
     * Only the version and request-ID header are sent; the request has no other parameters.
     */
    @GET("/gateway/service-provider/{version}/associate/agreements")
    suspend fun getAssociateAgreements(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID
    ): Response<GetAssociateAgreements>

    /**
     * When a caller omits the body, Kotlin supplies a request naming "Android" and "Mobile";
     * Retrofit still receives it as an ordinary body argument.
     */
    @POST("/gateway/service-provider/{version}/associate/agreements/sign")
    suspend fun signAssociateAgreements(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") clientTransactionId: UUID,
        @Body signAssociateAgreementRequest: SignAssociateAgreementRequest = SignAssociateAgreementRequest("Android", "Mobile")
    ): Response<Unit>

    /**
     * The provider id fills {serviceProviderId} in the path.
     */
    @GET("/gateway/service-provider/{version}/service_providers/{serviceProviderId}/associates")
    suspend fun getServiceProviderAssociates(
            @Path("version") endpointVersion: EndpointVersion,
            @Header("X-ANGI-RequestID") clientTransactionId: UUID,
            @Path("serviceProviderId") serviceProviderId: Long
    ): Response<AssociateListResponse>
}
