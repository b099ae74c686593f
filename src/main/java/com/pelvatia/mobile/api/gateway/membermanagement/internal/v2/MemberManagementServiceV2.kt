/*
 * Declares the v2 favorites endpoint, whose version is fixed in the path instead of passed in.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.internal.v2

import com.pelvatia.mobile.api.gateway.membermanagement.vo.v2.FavoritesV2
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/** Retrofit endpoints of the member management gateway, version 2. */
internal interface MemberManagementServiceV2 {

    /**
     * Only the request id header is sent; the path names the current user.
     */
    @GET("/gateway/member-management/v2/users/current/favorites")
    suspend fun getFavorites(
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<FavoritesV2.GetFavoriteServiceProvidersResponse>
}
