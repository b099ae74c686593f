/*
 * A Retrofit interface for the review HTTP endpoints. Each method returns either an RxJava Single
 * or, for the suspend variants, the decoded body directly. Every method sends an r_version query
 * that defaults to "2". The open-review and closed-review POST paths are each declared twice, once
 * returning a Single and once as a suspend function, so the same request can be made from RxJava
 * or coroutine code.
 */
package com.norrino.pros.ratingsandreviews.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ratingsandreviews.model.ClosedReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostResponse
import com.norrino.pros.ratingsandreviews.model.ReviewsContainerApiResponse
import com.norrino.pros.webservice.SimpleSuccessResponse
import com.norrino.reviews.model.CVRDTO
import com.norrino.reviews.model.SPReviewDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface ReviewService {

    /**
     * Retrofit omits a query parameter whose value is null, so null templateId or entryPointId
     * drops it from the URL, while platformId is always sent.
     */
    @GET("/resource/proandroid/cvr/{spId}")
    fun getCVRsBySpId(@Path("spId") spId: Int,
                      @Query("templateId") templateId: String?,
                      @Query("entryPointId") entryPointId: String?,
                      @Query("platformId") platformId: String,
                      @Query("r_version") version: String = "2"): Single<List<SPReviewDTO>>

    /**
     * The path already carries fixed appName and platform query parameters, and Retrofit appends
     * maxCount and r_version after them.
     */
    @GET("/resource/review/sp/{entityId}/?appName=ExampleApp_Android&platform=Android")
    fun getReviews(
        @Path("entityId") entityId: Long,
        @Query("maxCount") maxCount: Long,
        @Query("r_version") version: String = "2"
    ): Single<ReviewsContainerApiResponse>


    /**
     * Takes the same parameters as getCVRsBySpId but calls a different path and decodes CVRDTO
     * items.
     */
    @GET("/resource/proandroid/pro-account/profile/{spId}/cvrsReviewInfo")
    fun getCVRInfo(@Path("spId") spId: Int,
                   @Query("templateId") templateId: String?,
                   @Query("entryPointId") entryPointId: String?,
                   @Query("platformId") platformId: String,
                   @Query("r_version") version: String = "2"): Single<List<CVRDTO>>

    @POST("/resource/proandroid/pro-account/send-rating-comm/open-review/")
    fun postOpenReviewRequest(
        @Body body: OpenReviewPostBody,
        @Query("r_version") version: String = "2"
    ): Single<OpenReviewPostResponse>

    /**
     * This hits the same endpoint as postOpenReviewRequest, but as a suspend function a non-2xx
     * response is thrown as an HttpException rather than delivered as a Single error.
     */
    @POST("/resource/proandroid/pro-account/send-rating-comm/open-review/")
    suspend fun postOpenReviewRequestByEmail(
        @Body body: OpenReviewPostBody,
        @Query("r_version") version: String = "2"
    ): OpenReviewPostResponse

    @POST("/resource/proandroid/pro-account/send-rating-comm/closed-review/")
    fun postClosedReviewRequest(
        @Body body: ClosedReviewPostBody,
        @Query("r_version") version: String = "2"
    ): Single<SimpleSuccessResponse>

    /**
     * This is the suspend counterpart of postClosedReviewRequest, so failures are thrown to the
     * calling coroutine.
     */
    @POST("/resource/proandroid/pro-account/send-rating-comm/closed-review/")
    suspend fun postClosedReviewRequestResponse(
        @Body body: ClosedReviewPostBody,
        @Query("r_version") version: String = "2"
    ): SimpleSuccessResponse
}
