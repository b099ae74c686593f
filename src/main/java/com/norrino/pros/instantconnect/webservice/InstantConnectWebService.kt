/*
 * Declares Retrofit endpoints for instant connect leads, each returning an Rx Single that emits
 * one response or an error. Factory.create builds the implementation through ProWebserviceFactory
 * with authentication added. Every call carries an r_version query that defaults to 1.
 */
package com.norrino.pros.instantconnect.webservice

import android.content.Context
import com.norrino.pros.instantconnect.webservice.model.InstantConnectResponseModel
import com.norrino.pros.instantconnect.webservice.model.OpportunityLeadRequestDto
import com.norrino.pros.instantconnect.webservice.model.PotLead
import com.norrino.pros.webservice.ProWebserviceFactory
import io.reactivex.Single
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

/**
 * The Rx form of [InstantConnectService]'s endpoints, made by [Factory.create].
 */
interface InstantConnectWebService {

    companion object Factory {
        fun create(context: Context): InstantConnectWebService {
            return ProWebserviceFactory<InstantConnectWebService>().createRetrofit2WebserviceWithAuth(context, InstantConnectWebService::class.java)
        }
    }

    /**
     * Returns the raw body, so the caller parses the potential lead itself.
     */
    @GET("/resource/proandroid/instantconnect/pro/lead/{token}")
    fun getIcPotentialLeadInfo(
        @Path("token") token: String,
        @Query("r_version") version: String = "1"
    ): Single<ResponseBody>

    /**
     * Sends the dto as a JSON body, with srOid and spId filling the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/resource/proandroid/instantconnect/pro/confirm/{srOid}/{spId}")
    fun connectToLead(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Body dto: OpportunityLeadRequestDto,
        @Query("r_version") version: String = "1"
    ): Single<InstantConnectResponseModel>

    /**
     * Sends entityId and entityHash as form fields. A caller that omits the hash sends the literal
     * unknown.
     */
    @FormUrlEncoded
    @PUT("/resource/proandroid/instantconnect/pro/decline/{srOid}/{spId}")
    fun declineLead(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Field("entityId") entityId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Query("r_version") version: String = "1"
    ): Single<PotLead>
}
