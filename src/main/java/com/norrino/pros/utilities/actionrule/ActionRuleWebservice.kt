/*
 * Declares the Retrofit endpoint that fetches a single action rule. The Factory builds its
 * implementation from the Retrofit instance that MoshiRetrofitFactory creates.
 */
package com.norrino.pros.utilities.actionrule

import android.content.Context

import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ActionRuleWebservice {

    companion object Factory {
        fun createWebservice(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): ActionRuleWebservice {
            return MoshiRetrofitFactory().create(
                context,
                2,
                null,
                false,
                unifiedOkhttp3Framework,
                false
            ).create(ActionRuleWebservice::class.java)
        }
    }

    /**
     * The rule key fills the path segment and the session is sent as a query parameter. For
     * example, key abc with session 42 requests /resource/actionrule/abc?session=42.
     */
    @GET("/resource/actionrule/{key}")
    fun getActionRule(
        @Path("key") key: String,
        @Query("session") session: String
    ): Single<GetActionRuleResponse>
}
