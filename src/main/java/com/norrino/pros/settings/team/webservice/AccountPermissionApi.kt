/*
 * Declares Retrofit suspend calls to the service-provider-management gateway that manage user
 * access to an account: inviting, listing, removing, re-inviting and changing a user's access
 * type. Each call puts entityId into the URL path. Each call also attaches a RequestType, which
 * defaults to OIDC_NO_URL_REWRITE, to the OkHttp request as a tag. Only addUser returns a
 * Response, so its caller can read the status code; the other calls throw HttpException on a
 * non-2xx reply.
 */
package com.norrino.pros.settings.team.webservice

import com.norrino.pros.settings.team.models.AddUserRequest
import com.norrino.pros.settings.team.models.RemoveUserPermissionRequestBody
import com.norrino.pros.settings.team.models.ResendInviteToBusinessRequestBody
import com.norrino.pros.settings.team.models.SPManagementGatewayUser
import com.norrino.pros.settings.team.models.UpdateUserAccessRequestBody
import com.norrino.sharedcomponents.RequestType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface AccountPermissionApi {
    @POST("gateway/service-provider-management/v1/angiLeads/{entityId}/account/permission/invite")
    suspend fun addUser(
        @Path("entityId") entityId: Long,
        @Body body: AddUserRequest,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): Response<Unit>

    /**
     * The user list is deserialized and returned directly, so a failed request throws rather than
     * yielding an empty list.
     */
    @GET("gateway/service-provider-management/v1/angiLeads/{entityId}/account/permission/fetch-users")
    suspend fun fetchUsers(
        @Path("entityId") entityId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): List<SPManagementGatewayUser>

    @HTTP(method = "DELETE", path = "gateway/service-provider-management/v1/angiLeads/{entityId}/account/permission", hasBody = true)
    suspend fun deleteUser(
        @Path("entityId") entityId: Long,
        @Body body: RemoveUserPermissionRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    )

    @POST("gateway/service-provider-management/v1/angiLeads/{entityId}/account/permission/resendInvite")
    suspend fun resendInvite(
        @Path("entityId") entityId: Long,
        @Body body: ResendInviteToBusinessRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    )

    /**
     * Sends the new access type in the POST body; like deleteUser and resendInvite, it returns
     * nothing on success.
     */
    @POST("gateway/service-provider-management/v1/angiLeads/{entityId}/account/permission/modify")
    suspend fun modifyUserAccessType(
        @Path("entityId") entityId: Long,
        @Body body: UpdateUserAccessRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    )
}
