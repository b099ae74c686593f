/*
 * Defines a Retrofit endpoint that fetches one SpendData for an spId as an RxJava Single. The
 * companion builds the implementation through MoshiRetrofitFactory.
 */
package com.norrino.pros.spendcontrol.webservice

import android.content.Context
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface SpendControlWebservice {

    /**
     * spId fills the {spId} path segment, and the Single emits either one parsed result or an
     * error.
     */
    @GET("/resource/proandroid/sp-lead/budget/{spId}")
    fun getSpendData(@Path("spId") spId: Long): Single<SpendData>

    companion object Factory {
        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): SpendControlWebservice =
                MoshiRetrofitFactory().create(context, 1, null, false, unifiedOkhttp3Framework, false)
                        .create(SpendControlWebservice::class.java)
    }
}
