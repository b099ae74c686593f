/*
 * Declares the Retrofit endpoints for the profile resource: fetching and posting the profile
 * model, listing credentials for a state, and uploading, associating and deleting a business logo.
 * Every call adds an r_version query parameter that defaults to 1.
 */
package com.norrino.pros.profile.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.credentials.model.Credential
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface ProfileApi {

    /**
     * Posts the whole ProfileApiModel and decodes the reply into the same type, so the caller
     * receives the model as the server returns it.
     */
    @POST("/resource/proandroid/sp-mobile/sp-profile/")
    suspend fun postProfile(
        @Body requestBody: ProfileApiModel,
        @Query("r_version") rVersion: String = "1"
    ): ProfileApiModel

    @GET("/resource/proandroid/sp-mobile/sp-profile/")
    suspend fun getProfile(@Query("r_version") rVersion: String = "1"): ProfileApiModel

    @GET("/resource/proandroid/sp-mobile/sp-profile/licenses-for-state/")
    suspend fun getLicensesForState(
        @Query("state") state: String,
        @Query("r_version") rVersion: String = "1"
    ): List<Credential>

    /**
     * Parts are sent in declaration order. The upload source, category, size and tool user fields
     * fall back to fixed form values when the caller passes none. Name, entityHash and imageFile
     * have no default and must always be supplied.
     */
    @Multipart
    @POST("/resource/graphic/v2/{spId}")
    suspend fun uploadBusinessLogo(
        @Path("spId") spId: Long,
        @Part name: MultipartBody.Part,
        @Part entityHash: MultipartBody.Part,
        @Part uploadSourceId: MultipartBody.Part = MultipartBody.Part.createFormData("uploadSourceId", "1"),
        @Part graphicCategoryId: MultipartBody.Part = MultipartBody.Part.createFormData("graphicCategoryId", "1"),
        @Part graphicSize: MultipartBody.Part = MultipartBody.Part.createFormData("graphicSize", "14"),
        @Part toolUserId: MultipartBody.Part = MultipartBody.Part.createFormData("toolUserId", ""),
        @Part imageFile: MultipartBody.Part,
        @Query("r_version") rVersion: String = "1"

    ): UploadBusinessLogoResponse

    /**
     * This form-encoded PUT links a graphic to the profile by graphicId, and entityHash falls back
     * to unknown. With no return type, a non-2xx reply can only surface as a thrown HttpException.
     */
    @FormUrlEncoded
    @PUT("/resource/profile/{spId}/graphic/businessLogo")
    suspend fun associateBusinessLogo(
        @Path("spId") spId: Long,
        @Field("entityId") entityId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Field("graphicId") graphicId: Long,
        @Field("toolUserId") toolUserId: String = "",
        @Query("r_version") rVersion: String = "1"
    )

    /**
     * Removes a graphic under spId by the same graphicId that associateBusinessLogo takes.
     */
    @DELETE("/resource/graphic/{spId}/{graphicId}")
    suspend fun deleteBusinessLogo(
        @Path("spId") spId: Long,
        @Path("graphicId") graphicId: Long,
        @Query("r_version") rVersion: String = "1"
    )

}
