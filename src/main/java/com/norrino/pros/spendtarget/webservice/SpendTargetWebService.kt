/*
 * Retrofit call that puts the SP id into the path and emits the total spend target response once.
 */
package com.norrino.pros.spendtarget.webservice

import com.norrino.pros.spendtarget.model.TotalSpendTargetResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface SpendTargetWebService {
    @GET("/resource/proandroid/pro-account/spend-targets/total/{spId}")
    fun getTotalSpendTarget(@Path("spId") spId: Long): Single<TotalSpendTargetResponse>
}
