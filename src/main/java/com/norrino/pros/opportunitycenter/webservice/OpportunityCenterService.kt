/*
 * Declares the Retrofit endpoints for opportunity-center leads: loading the lead list for an spId,
 * as an RxJava Single or as a suspend call, and marking one lead read. Each call sends r_version
 * "2" by default, and the mark-read call repeats its path ids as query parameters unless the
 * caller overrides them.
 */
package com.norrino.pros.opportunitycenter.webservice

import com.norrino.pros.opportunitycenter.webservice.model.OppLeadCenterLeadModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OpportunityCenterService {
    @GET("/resource/proandroid/opportunity-center/leads/{spId}")
    fun loadOpportunities(@Path("spId") spId: Long, @Query("r_version") version: String = "2"): Single<OppLeadCenterLeadModel>

    /**
     * Same GET as loadOpportunities, but it suspends and may return null instead of emitting
     * through a Single.
     */
    @GET("/resource/proandroid/opportunity-center/leads/{spId}")
    suspend fun loadOpportunitiesFlow(@Path("spId") spId: Long, @Query("r_version") version: String = "2"): OppLeadCenterLeadModel?

    @PUT("/resource/proandroid/opportunity-center/spId/{spId}/srOid/{srOid}/read")
    fun markOpportunityAsRead(@Path("spId") pathSpId: Long, @Path("srOid") pathSrOid: Long, @Query("spId") querySpId: Long = pathSpId, @Query("srOid") querySrOid: Long = pathSrOid, @Query("r_version") version: String = "2"): Completable
}
