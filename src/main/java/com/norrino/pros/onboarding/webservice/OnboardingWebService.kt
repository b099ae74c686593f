/*
 * Retrofit interface for the onboarding guide endpoints, with every call returning an RxJava
 * Single. The nested Util object builds a working instance through MoshiRetrofitFactory,
 * optionally using a shared UnifiedOkhttp3Framework.
 */
package com.norrino.pros.onboarding.webservice

import android.content.Context
import com.norrino.pros.onboarding.model.OnboardingGetNextStepBody
import com.norrino.pros.onboarding.model.OnboardingGetNextStepResponse
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OnboardingWebService {

    /**
     * spId fills the path segment, and the install token goes in the query string as
     * applicationInstallationToken.
     */
    @GET("/resource/pro-guide/session_start/{spId}")
    fun getOnboardingGuide(@Path("spId") spId: Long, @Query("applicationInstallationToken") installToken: String): Single<OnboardingGuide>

    /**
     * Takes the same parameters as getOnboardingGuide and decodes into the same OnboardingGuide
     * type; only the v2 path differs.
     */
    @GET("/resource/pro-guide/session_start/v2/{spId}")
    fun getOnboardingGuideV2(@Path("spId") spId: Long, @Query("applicationInstallationToken") installToken: String): Single<OnboardingGuide>

    @POST("/resource/guide/postForNextstep")
    fun getNextStep(@Body getOnboardingNextStepBody: OnboardingGetNextStepBody): Single<OnboardingGetNextStepResponse>

    object Util {
        fun createWebservice(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): OnboardingWebService {
            // Each call builds a new Retrofit-backed proxy, so callers should keep the result
            // rather than call this repeatedly.
            return MoshiRetrofitFactory().create(context, 2, null, false, unifiedOkhttp3Framework, false)
                .create(OnboardingWebService::class.java)
        }
    }
}
