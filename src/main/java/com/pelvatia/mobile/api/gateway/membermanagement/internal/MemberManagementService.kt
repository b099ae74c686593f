/*
 * Declares the Retrofit endpoints of the member management gateway as suspend functions that
 * return raw Retrofit responses. Every call sends a request id as a header and puts the endpoint
 * version into the path, so callers choose the version on each call. A Response does not throw on
 * an HTTP error status, so the caller must check the status before reading the body.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.internal

import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberRequest
import com.pelvatia.mobile.api.gateway.membermanagement.vo.CreateMemberResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.GetFavoritesResponse
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserRequest
import com.pelvatia.mobile.api.gateway.membermanagement.vo.UpdateUserResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Retrofit endpoints of the member management gateway. */
internal interface MemberManagementService {

    /**
     * Response<Unit> means that only the status shows success; no body is read from the reply.
     */
    @POST("/gateway/member-management/{version}/users/current/member_agreement")
    suspend fun acceptMemberAgreement(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body body: MemberAgreementAcceptRequest
    ): Response<Unit>

    /**
     * Uses PUT rather than POST and sends the whole UpdateUserRequest as the body.
     */
    @PUT("/gateway/member-management/{version}/users/update")
    suspend fun updateUser(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body body: UpdateUserRequest
    ): Response<UpdateUserResponse>

    /**
     * POSTs to the members collection; the reply body is read as CreateMemberResponse.
     */
    @POST("/gateway/member-management/{version}/members")
    suspend fun createMember(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body body: CreateMemberRequest
    ): Response<CreateMemberResponse>

    /**
     * The path names the current user, so no user id is passed.
     */
    @GET("/gateway/member-management/{version}/users/current/favorites")
    suspend fun getFavorites(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<GetFavoritesResponse>

    /**
     * Unlike the current-user calls, this one names the user by id in a second path segment.
     */
    @GET("/gateway/member-management/{version}/users/{userId}")
    suspend fun getUserById(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("userId") userId: Long
    ): Response<FetchMemberInfoByUserIdResponse>
}
