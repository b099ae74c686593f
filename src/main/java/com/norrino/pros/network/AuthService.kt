/*
 * Retrofit contract for sign-in, token refresh, logout, password recovery and reset, plus the
 * current user's service provider list. Each method is a suspend call returning the raw Response,
 * so callers read the status and body themselves. Every method takes a @Tag RequestType whose
 * default is AUTH, except the provider list, which defaults to AL.
 */
package com.norrino.pros.network

import com.norrino.pros.network.almodels.AccountRecoveryBody
import com.norrino.pros.network.almodels.AuthRequestBody
import com.norrino.pros.network.almodels.BusinessListWrapper
import com.norrino.pros.network.almodels.CheckResetToken
import com.norrino.pros.network.almodels.RefreshTokenBody
import com.norrino.pros.network.almodels.SetPasswordBody
import com.norrino.pros.network.almodels.SetPasswordResponse
import com.norrino.sharedcomponents.RequestType

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface AuthService {
    /**
     * Login and refresh both decode into Authentication, so one token-handling path serves either
     * result.
     */
    @POST("/gateway/platform/v1/session/login/sp")
    suspend fun auth(
        @Tag requestType: RequestType = RequestType.AUTH,
        @Body authRequestBody: AuthRequestBody): Response<Authentication>

    /**
     * With the defaults, the call fetches one page from offset 0 with up to 999 providers, sorted
     * by name ascending.
     */
    @GET("/gateway/office-home/v4/users/current/service_providers")
    suspend fun businessListV4(
        @Tag requestType: RequestType = RequestType.AL,
        @Query("sortBy") sort: String = "name",
        @Query("sortOrder") sortOrder: String = "ascending",
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 999): Response<BusinessListWrapper>

    /**
     * Response<Unit> means only the status code carries the outcome.
     */
    @POST("/gateway/platform/v1/password/sendLeadsProResetEmail")
    suspend fun findAccountV2(
        @Tag requestType: RequestType = RequestType.AUTH,
        @Body accountRecoveryBody: AccountRecoveryBody
    ): Response<Unit>

    @POST("/gateway/platform/v1/session/refreshToken")
    suspend fun refresh(
        @Tag requestType: RequestType = RequestType.AUTH,
        @Body refreshTokenBody: RefreshTokenBody
    ): Response<Authentication>

    /**
     * The token goes into the URL path, not a request body.
     */
    @GET("/gateway/platform/v1/password/checkResetToken/{token}")
    suspend fun checkResetToken(
        @Tag requestType: RequestType = RequestType.AUTH,
        @Path("token") token: String
    ) : Response<CheckResetToken>

    @POST("/gateway/platform/v1/password/resetAndLogin")
    suspend fun setPassword(
        @Tag requestType: RequestType = RequestType.AUTH,
        @Body body: SetPasswordBody
    ) : Response<SetPasswordResponse>

    /**
     * Takes the same RefreshTokenBody as refresh.
     */
    @POST("/gateway/platform/v2/session/logout")
    suspend fun logout(
        @Tag requestType: RequestType = RequestType.AUTH,
        @Body refreshTokenBody: RefreshTokenBody
    ) : Response<Unit>
}
