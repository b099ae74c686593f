/*
 * Declares suspend Retrofit calls that fetch a potential lead by token, confirm it, or decline it
 * for an srOid and spId pair. Every call adds an r_version query parameter that defaults to "1".
 * Because each path starts with "/", Retrofit resolves it from the host root of the base URL.
 */
package com.norrino.pros.instantconnect.webservice

import com.norrino.pros.instantconnect.webservice.model.InstantConnectResponseModel
import com.norrino.pros.instantconnect.webservice.model.OpportunityLeadRequestDto
import com.norrino.pros.instantconnect.webservice.model.PotLead
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InstantConnectService {
    /**
     * Returns the raw ResponseBody, so the caller must parse it and close it; the token is filled
     * into the path.
     */
    @GET("/resource/proandroid/instantconnect/pro/lead/{token}")
    suspend fun getIcPotentialLeadInfo(
        @Path("token") token: String,
        @Query("r_version") version: String = "1"
    ): ResponseBody

    /**
     * The header marks the DTO body as JSON, and the reply is mapped to
     * InstantConnectResponseModel.
     */
    @Headers("Content-Type: application/json")
    @POST("/resource/proandroid/instantconnect/pro/confirm/{srOid}/{spId}")
    suspend fun connectToLead(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Body dto: OpportunityLeadRequestDto,
        @Query("r_version") version: String = "1"
    ): InstantConnectResponseModel

    @FormUrlEncoded
    @PUT("/resource/proandroid/instantconnect/pro/decline/{srOid}/{spId}")
    suspend fun declineLead(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Field("entityId") entityId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Query("r_version") version: String = "1"
    ): PotLead
}
