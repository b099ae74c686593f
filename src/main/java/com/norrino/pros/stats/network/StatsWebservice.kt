/*
 * Declares the engagement stats endpoint as a Retrofit interface, with a companion factory that
 * builds an authenticated implementation from a Context.
 */
package com.norrino.pros.stats.network

import android.content.Context
import com.norrino.pros.webservice.ProWebserviceFactory
import io.reactivex.Single
import retrofit2.http.GET

interface StatsWebservice {

    companion object Factory {

        // ------------------------- Factory Method -------------------------
        fun create(context: Context): StatsWebservice {
            // Builds a new instance on every call.
            return ProWebserviceFactory<StatsWebservice>().createRetrofit2WebserviceWithAuth(context, StatsWebservice::class.java)
        }

    }

    @GET("/resource/proandroid/sp-mobile/engagement")
    fun getEngagementStats(): Single<EngagementResponse>
}
