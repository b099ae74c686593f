/*
 * Retrofit declarations for importing Google reviews: linking an account, choosing a business
 * location, fetching reviews, and then accepting or deleting imported reviews for a service
 * provider's spId. Every call carries two @Tag values that are stored on the OkHttp request, keyed
 * by their type, for interceptors to read. Brand, review source and site default to the string
 * forms of LEADS, GOOGLE and ANGI. Methods returning Response<Unit> report non-2xx statuses
 * through the returned Response instead of throwing, while the others return a decoded body and
 * throw when the call fails.
 */
package com.norrino.pros.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ratingsandreviews.importreview.repository.Brand
import com.norrino.pros.ratingsandreviews.importreview.repository.BusinessLocationDto
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleAccountDto
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReview
import com.norrino.pros.ratingsandreviews.importreview.repository.ReviewSource
import com.norrino.pros.ratingsandreviews.importreview.repository.Site
import com.norrino.sharedcomponents.GoogleReviewsRequestType
import com.norrino.sharedcomponents.RequestType
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

@Instrumented
interface ReviewImportApi {
    /**
     * Shares its path with shouldImportReviews; only the HTTP method differs, so swapping the
     * annotation changes the action taken.
     */
    @DELETE("/review-import/v2/reviews/{spId}")
    suspend fun deleteGoogleReviews(
        @Path("spId") spId: Long,
        @Query("brand") brand: String = Brand.LEADS.toString(),
        @Query("reviewSource") reviewSource: String = ReviewSource.GOOGLE.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): Response<Unit>

    /**
     * The result is the raw body as a String; the Accept header allows any content type, not only
     * JSON.
     */
    @GET("/review-import/v2/google/auth/redirect-uri")
    @Headers("Accept: */*")
    suspend fun getGoogleSsoUrl(
        @Query("brand") brand: String = Brand.LEADS.toString(),
        @Query("spId") spId: Long,
        @Query("site") site: String = Site.ANGI.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): String

    /**
     * The body is ignored, so callers decide from the status code alone, for example by reading
     * isSuccessful on the Response.
     */
    @GET("/review-import/v2/reviews/{spId}")
    suspend fun shouldImportReviews(
        @Path("spId") spId: Long,
        @Query("brand") brand: String = Brand.LEADS.toString(),
        @Query("reviewSource") reviewSource: String = ReviewSource.GOOGLE.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): Response<Unit>

    /**
     * accountId is required and has no default, so a call needs it from an earlier
     * getGoogleAccount result.
     */
    @GET("/review-import/v2/google/business-locations")
    suspend fun getBusinessLocations(
        @Query("spId") spId: Long,
        @Query("accountId") accountId: String,
        @Query("brand") brand: String = Brand.LEADS.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): BusinessLocationDto

    /**
     * spId, accountId, userName and locationId are all required query values, while brand falls
     * back to LEADS; the result is decoded as a list of reviews.
     */
    @GET("/review-import/v2/google/import-reviews")
    suspend fun getReviewsByLocation(
        @Query("spId") spId: Long,
        @Query("accountId") accountId: String,
        @Query("userName") userName: String,
        @Query("locationId") locationId: String,
        @Query("brand") brand: String = Brand.LEADS.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): List<GoogleReview>

    /**
     * Takes only spId; unlike the other calls it sends no brand parameter.
     */
    @GET("/review-import/v2/google/accounts")
    suspend fun getGoogleAccount(
        @Query("spId") spId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): GoogleAccountDto

    /**
     * The Kotlin parameter userName is sent under the query name updatedBy, so renaming the
     * parameter does not change the request.
     */
    @POST("/review-import/v2/reviews/{spId}/accept")
    suspend fun postAcceptedReviews(
        @Path("spId") spId: Long,
        @Query("updatedBy") userName: String,
        @Query("brand") brand: String = Brand.LEADS.toString(),
        @Query("reviewSource") reviewSource: String = ReviewSource.GOOGLE.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): Response<Unit>

    /**
     * encoded = true makes Retrofit insert authCode as is, so a caller passing "a%2Fb" sends that
     * text, whereas without the flag the percent sign would become %25.
     */
    @GET("/review-import/v2/google/auth/access-token")
    suspend fun accessToken(
        @Query(value = "authCode", encoded = true) authCode: String,
        @Query("site") site: String = Site.ANGI.toString(),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
        @Tag googleReviewsRequestType: GoogleReviewsRequestType = GoogleReviewsRequestType.ADD_GOOGLE_IMPORT_COOKIES
    ): Response<Unit>
}
