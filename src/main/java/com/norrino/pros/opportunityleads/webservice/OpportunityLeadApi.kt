/*
 * Declares Retrofit endpoints for opportunity leads and win-jobs estimates in two call styles. The
 * opt-in and token lookups are suspend functions that return an OpportunityLeadDTO directly. The
 * estimate, event-log and count calls return RxJava Single or Completable values, which send the
 * request only when subscribed. Every method appends r_version, which defaults to "3".
 */
package com.norrino.pros.opportunityleads.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.opportunityleads.webservice.model.WinJobsEventBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface OpportunityLeadApi {

    /**
     * Opts the provider in or out of the lead identified by srOid, using the optIn flag. The body
     * goes out as a plain String. Retrofit drops templateId and entryPointId from the URL when
     * they are null.
     */
    @PUT("/resource/proandroid/opplead/{srOid}/sp-optin")
    suspend fun acceptOrDeclineOppLead(
        @Path("srOid") srOid: Long,
        @Query("optIn") optIn: Boolean,
        @Query("templateId") templateId: String?,
        @Query("entryPointId") entryPointId: String?,
        @Query("platformId") platformId: String,
        @Body oppLeadBody: String,
        @Query("r_version") rVersion: String = "3"
    ): OpportunityLeadDTO

    /**
     * Fetches the same lead DTO keyed by a token path segment instead of a numeric srOid.
     */
    @GET("/resource/proandroid/opplead/mobile/{token}")
    suspend fun getOppLeadPotentialLeadInfoWithToken(
        @Path("token") token: String,
        @Query("templateId") templateId: String?,
        @Query("entryPointId") entryPointId: String?,
        @Query("platformId") platformId: String,
        @Query("r_version") rVersion: String = "3"
    ): OpportunityLeadDTO

    /**
     * Both ids are path segments, so each estimate is addressed by its srOid and spId pair.
     */
    @GET("/resource/proandroid/win-jobs/sr-estimate/{srOid}/{spId}")
    fun getEstimate(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Query("r_version") rVersion: String = "3"
    ): Single<GetEstimateResponse>

    @POST("/resource/proandroid/win-jobs/win-jobs-event-log")
    fun logWinJobsEvent(
        @Body winJobsEventBody: WinJobsEventBody,
        @Query("r_version") rVersion: String = "3"
    ): Completable

    /**
     * With Single<Int>, the response body must convert to a bare integer count.
     */
    @GET("/resource/proandroid/win-jobs/sr-estimate/sp-view/{spId}/new-sr-count")
    fun getNewSrCount(
        @Path("spId") spId: Long,
        @Query("r_version") rVersion: String = "3"
    ): Single<Int>
}
