/*
 * Declares the Retrofit HTTP contract for reading and posting reviews of a service provider. Each
 * call returns an RxJava Single that emits one parsed response or an error. Callers get an
 * implementation through the companion factory, which builds a Retrofit instance and lets Retrofit
 * generate a proxy for this interface. The calls share no state and need no particular order.
 */
package com.norrino.pros.ratingsandreviews.webservice

import android.content.Context

import com.norrino.pros.ratingsandreviews.model.ClosedReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostResponse
import com.norrino.pros.ratingsandreviews.model.ReviewApiResponse
import com.norrino.pros.ratingsandreviews.model.ReviewsContainerApiResponse
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.pros.webservice.SimpleSuccessResponse
import com.norrino.reviews.model.CVRDTO
import com.norrino.reviews.model.SPReviewDTO
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewWebservice {
    /**
     * The appName and platform values are fixed in the path template, so Retrofit appends maxCount
     * after them and every request carries the same pair.
     */
    @GET("/resource/review/sp/{entityId}/?appName=NorriNoPros_Android&platform=Android")
    fun getReviews(@Path("entityId") entityId: Long, @Query("maxCount") maxCount: Long): Single<ReviewsContainerApiResponse>

    @FormUrlEncoded
    @POST("/resource/review/sp/{entityId}/rating/{ratingId}/comment/")
    fun postRatingComment(@Path("entityId") entityId: Long,
                          @Path("ratingId") ratingId: Long,
                          @Field("entityHash") entityHash: String,
                          @Field("comment") comment: String,
                          @Field("externalRating") externalRating: Boolean?): Single<ReviewApiResponse>

    /**
     * Any of templateId, entryPointId or platformId passed as null is omitted from the query
     * string; the same holds for getCVRsBySpId below.
     */
    @GET("/resource/proandroid/pro-account/profile/{spId}/cvrsReviewInfo")
    fun getCVRInfo(@Path("spId") spId: Int, @Query("templateId") templateId: String?, @Query("entryPointId") entryPointId: String?, @Query("platformId") platformId: String?): Single<List<CVRDTO>>

    @GET("/resource/proandroid/cvr/{spId}")
    fun getCVRsBySpId(@Path("spId") spId: Int, @Query("templateId") templateId: String?, @Query("entryPointId") entryPointId: String?, @Query("platformId") platformId: String?): Single<List<SPReviewDTO>>

    /**
     * The body object is serialized by the converter of the Retrofit instance built in the
     * factory.
     */
    @POST("/resource/proandroid/pro-account/send-rating-comm/open-review/")
    fun postOpenReviewRequest(@Body openReviewPostBody: OpenReviewPostBody): Single<OpenReviewPostResponse>

    @POST("/resource/proandroid/pro-account/send-rating-comm/closed-review/")
    fun postClosedReviewRequest(@Body body: ClosedReviewPostBody): Single<SimpleSuccessResponse>

    companion object Factory {
        // Each call constructs a new factory, Retrofit instance and proxy; unifiedOkhttp3Framework
        // may be null and is passed through unchanged.
        fun createWebservice(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): ReviewWebservice {
            val retrofit = MoshiRetrofitFactory().create(context, 2, null, false, unifiedOkhttp3Framework, false)
            return retrofit.create(ReviewWebservice::class.java)
        }
    }
}
