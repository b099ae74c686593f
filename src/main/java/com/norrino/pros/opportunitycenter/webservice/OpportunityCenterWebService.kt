/*
 * Declares the Retrofit endpoints that load opportunity-center leads for an spId and mark one lead
 * as read, returning RxJava types. Callers get an implementation from Factory.create.
 */
package com.norrino.pros.opportunitycenter.webservice

import android.content.Context

import com.norrino.pros.opportunitycenter.webservice.model.OppLeadCenterLeadModel
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OpportunityCenterWebService {

    @GET("/resource/proandroid/opportunity-center/leads/{spId}")
    fun loadOpportunities(@Path("spId") spId: Long): Single<OppLeadCenterLeadModel>

    /**
     * By default, spId and srOid go in both the path and the query string. Pass querySpId or
     * querySrOid to send different query values.
     */
    @PUT("/resource/proandroid/opportunity-center/spId/{spId}/srOid/{srOid}/read")
    fun markOpportunityAsRead(@Path("spId") spId: Long, @Path("srOid") srOid: Long, @Query("spId") querySpId : Long = spId, @Query("srOid") querySrOid: Long = srOid): Completable

    object Factory {
        @JvmStatic
        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): OpportunityCenterWebService {
            // Retrofit builds a proxy that implements this interface. The framework argument is
            // nullable and is passed through unchanged.
            return MoshiRetrofitFactory().create(context, 2, null, false, unifiedOkhttp3Framework, false).create(OpportunityCenterWebService::class.java)
        }
    }
}
