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

/**
 * Every call takes an EndpointVersion for the {version} segment and a UUID, sent through its
 * toString() as the X-ANGI-RequestID header. Returning Response<T> means HTTP error codes do not
 * throw, so callers must check isSuccessful() and read errorBody(); network failures still throw.
 * Paths start with "/", so Retrofit resolves them against the base URL's host and drops any path
 * the base URL carries.
 */
internal interface ServiceProviderService {
    @GET("/gateway/service-provider/{version}/service_providers/search")
    suspend fun searchServiceProviders(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("addressFirst") addressFirst: String,
        @Query("city") city: String,
        @Query("region") region: String,
        @Query("country") country: String,
        @Query("postalCode") postalCode: String,
        @Query("includeClaimedStatus") includeClaimedStatus: Boolean?
    ): Response<ServiceProviderSearchResults>

    @POST("/gateway/service-provider/{version}/service_provider/claim")
    suspend fun claimServiceProvider(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: ClaimServiceProviderRequest
    ): Response<Unit>

    /**
     * The {userId} placeholder binds by its annotation name, not by the parameter name query.
     */
    @GET("/gateway/service-provider/{version}/associate/{userId}/preferences")
    suspend fun getAssociateContactPreferences(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("userId") query: Long
    ): Response<GetAssociateContactPreferencesResponse>

    /**
     * size has no default, so every caller must choose the value sent.
     */
    @GET("/gateway/service-provider/{version}/categories")
    suspend fun getCategoriesByQuery(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("query") query: String,
        @Query("size") size: Int
    ): Response<GetCategoriesResponse>

    @POST("/gateway/service-provider/{version}/service_providers/match")
    suspend fun createServiceProvider(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateServiceProviderRequest
    ): Response<CreateServiceProviderResponse>

    @POST("/gateway/service-provider/{version}/user")
    suspend fun createUser(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateUserRequest
    ): Response<CreateUserResponse>

    @POST("/gateway/service-provider/{version}/associate/preferences")
    suspend fun updateAssociateContactPreferences(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: UpdateAssociateContactPreferencesRequest
    ): Response<UpdateAssociateContactPreferencesResponse>

    @POST("/gateway/service-provider/{version}/service_providers/category_association")
    suspend fun createCategoryAssociation(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateCategoryAssociationRequest
    ): Response<CreateCategoryAssociationResponse>

    /**
     * Removal is a POST to a /delete path with the ids in the body, not an HTTP DELETE.
     */
    @POST("/gateway/service-provider/{version}/service_providers/category_association/delete")
    suspend fun deleteCategoryAssociation(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: DeleteCategoryAssociationRequest
    ): Response<Unit>

    /**
     * serviceProviderId goes in the path, and the rest of the request goes in the body.
     */
    @POST("/gateway/service-provider/{version}/service_providers/{serviceProviderId}/associates/delete")
    suspend fun deleteAssociate(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: DeleteAssociateRequest
    ): Response<Unit>

    @GET("/gateway/service-provider/{version}/associate/agreements")
    suspend fun getAssociateAgreements(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<GetAssociateAgreements>

    /**
     * Kotlin callers that omit request send os "Android" and env "Mobile". The default is filled
     * in at the call site before Retrofit sees the call, so Java callers must pass it explicitly.
     */
    @POST("/gateway/service-provider/{version}/associate/agreements/sign")
    suspend fun signAssociateAgreements(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: SignAssociateAgreementRequest = SignAssociateAgreementRequest("Android", "Mobile")
    ): Response<Unit>

    @GET("/gateway/service-provider/{version}/service_providers/{serviceProviderId}/associates")
    suspend fun getServiceProviderAssociates(
            @Path("version") version: EndpointVersion,
            @Header("X-ANGI-RequestID") requestId: UUID,
            @Path("serviceProviderId") serviceProviderId: Long
    ): Response<AssociateListResponse>
}
