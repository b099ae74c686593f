/*
 * Declares the Retrofit HTTP endpoints for opportunity leads, lead fees, spend in the current
 * period and win-jobs estimates, and a Factory that builds the authenticated implementation from a
 * Context. Each method maps to exactly one request, and its parameters fill the path segments,
 * query values or body. Methods returning Single or Completable run the request only when
 * subscribed and report failure through the stream. Suspend methods return the decoded body
 * directly and throw on failure.
 */
package com.norrino.pros.opportunityleads.webservice

import android.content.Context

import com.norrino.pros.opportunityleads.webservice.model.CalculateLeadFeeBody
import com.norrino.pros.opportunityleads.webservice.model.CalculateLeadFeeResponse
import com.norrino.pros.opportunityleads.webservice.model.CalculationRequestBody
import com.norrino.pros.opportunityleads.webservice.model.CalculationResponse
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.opportunityleads.webservice.model.GetLeadFeeEstimateResponse
import com.norrino.pros.opportunityleads.webservice.model.GetOutOfCapSpendInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.LeadMgmtUpdateBody
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.opportunityleads.webservice.model.SrStatusIdUpdateBody
import com.norrino.pros.opportunityleads.webservice.model.SubmitEstimateBody
import com.norrino.pros.opportunityleads.webservice.model.UpdateEstimateBody
import com.norrino.pros.opportunityleads.webservice.model.WinJobsEventBody
import com.norrino.pros.webservice.ProWebserviceFactory

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OpportunityLeadWebservice {

    /**
     * Every create call builds a new ProWebserviceFactory and a new service instance, so callers
     * that want one shared instance must keep the result.
     */
    object Factory {
        fun create(context : Context): OpportunityLeadWebservice {
            val webserviceFactory = ProWebserviceFactory<OpportunityLeadWebservice>()
            return webserviceFactory.createRetrofit2WebserviceWithAuth(context, OpportunityLeadWebservice::class.java, 3)
        }

    }

    /**
     * Uses the same URL template as getOppLeadPotentialLeadInfoWithsrOid, so both send identical
     * requests for the same string; only the value placed in the last path segment differs.
     */
    @GET("/resource/proandroid/opplead/mobile/{token}")
    fun getOppLeadPotentialLeadInfoWithToken(@Path("token") token: String, @Query("templateId") templateId: String, @Query("entryPointId") entryPointId: String, @Query("platformId") platformId: String): Single<OpportunityLeadDTO>

    @GET("/resource/proandroid/opplead/mobile/{srOid}")
    fun getOppLeadPotentialLeadInfoWithsrOid(@Path("srOid") srOid: String, @Query("templateId") templateId: String, @Query("entryPointId") entryPointId: String, @Query("platformId") platformId: String): Single<OpportunityLeadDTO>

    /**
     * optIn true accepts the lead and false declines it. The raw message string is sent as the
     * request body, and the updated lead comes back as the Single's value.
     */
    @PUT("/resource/proandroid/opplead/{srOid}/sp-optin")
    fun acceptOrDeclineOppLead(@Path("srOid") srOid: Long,
                               @Query("optIn") optIn: Boolean,
                               @Query("templateId") templateId: String,
                               @Query("entryPointId") entryPointId: String,
                               @Query("platformId") platformId: String,
                               @Body message: String): Single<OpportunityLeadDTO>

  /**
   * As a suspend call, a non-2xx response is thrown as an exception rather than returned, so
   * callers need a try/catch or an equivalent wrapper.
   */
  @POST("/resource/v2/lead-pricing")
  suspend fun calculateLeadFee(@Body body: CalculateLeadFeeBody): CalculateLeadFeeResponse

    @GET("/resource/sp-lead/budget/ooc-utilization/{spId}")
    suspend fun getOutOfCapSpendInCurrentPeriod(@Path("spId") spId: Long): GetOutOfCapSpendInPeriodResponse

    @GET("/resource/bestmatch/match-distribution/public-info/{spId}")
    suspend fun getSpendLeftInCurrentPeriod(@Path("spId") spId: Long): GetSpendLeftInPeriodResponse

    /**
     * leadTypeId is fixed in the URL, so every call asks for the same lead type. srOid is an Int
     * here, which limits it to 32-bit values, unlike the Long srOid of the win-jobs calls.
     */
    @GET("/resource/lead-fee/estimate/{srOid}?leadTypeId=120")
    suspend fun getOppLeadFeeEstimate(@Path("srOid") srOid: Int): GetLeadFeeEstimateResponse

  @POST("/resource/proandroid/win-jobs-pricing/calculate")
  fun calculateWinJobsFee(@Body calculateFeeRequest: CalculationRequestBody): Single<CalculationResponse>

    /**
     * Completable drops any response body and signals only success or error.
     */
    @POST("/resource/proandroid/win-jobs/win-jobs-event-log")
    fun logWinJobsEvent(@Body body: WinJobsEventBody): Completable

  /**
   * Same path as getEstimate, but sent with PUT and a status body, so it changes the estimate's
   * status instead of reading it.
   */
  @PUT("/resource/proandroid/win-jobs/sr-estimate/{srOid}/{spId}")
  fun submitDeclinedOrLostStatus(@Path("srOid") srOid: Long, @Path("spId") spId: Long, @Body body: SrStatusIdUpdateBody): Completable

  /**
   * templateId and entryPointId travel as query values, and every estimate field goes in the body.
   */
  @POST("/resource/proandroid/win-jobs/sr-estimate")
  fun submitEstimate(@Query("templateId") templateId: String, @Query("entryPointId") entryPointId: String, @Body estimateDetail: SubmitEstimateBody): Completable

  @GET("/resource/proandroid/win-jobs/sr-estimate/{srOid}/{spId}")
  fun getEstimate(@Path("srOid") srOid: Long, @Path("spId") spId: Long): Single<GetEstimateResponse>

  /**
   * The URL has no ids, so the estimate being updated must be identified inside
   * UpdateEstimateBody.
   */
  @PUT("/resource/proandroid/win-jobs/sr-estimate/update")
  fun updateEstimate(@Query("templateId") templateId: String, @Query("entryPointId") entryPointId: String, @Body estimateDetail: UpdateEstimateBody): Completable

    /**
     * The response body is decoded as a bare integer count, not as a wrapped object.
     */
    @GET("/resource/proandroid/win-jobs/sr-estimate/sp-view/{spId}/new-sr-count")
    fun getNewSrCount(@Path("spId") spId: Long): Single<Int>

    /**
     * Uses the same srOid/spId pair as submitDeclinedOrLostStatus but writes to sr-details with a
     * LeadMgmtUpdateBody.
     */
    @PUT("/resource/proandroid/win-jobs/sr-details/{srOid}/{spId}")
    fun updateLostStatus(@Path("srOid") srOid: Long, @Path("spId") spId: Long, @Body body: LeadMgmtUpdateBody): Completable

}
