/*
 * Declares the HTTP endpoints for reading and saving a profile, listing credentials for a state,
 * and uploading, linking and deleting a business logo. It is a Retrofit interface whose calls
 * return RxJava Single or Completable values. The companion object builds the implementation
 * through MoshiRetrofitFactory and passes along the optional UnifiedOkhttp3Framework.
 */
package com.norrino.pros.profile.webservice

import android.content.Context

import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

import io.reactivex.Completable
import io.reactivex.Single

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

interface ProfileWebService {

    @GET("/resource/proandroid/sp-mobile/sp-profile/")
    fun getProfile(): Single<ProfileApiModel>

    /**
     * Same path as getProfile; the body is sent and the server's reply is returned as a new
     * ProfileApiModel.
     */
    @POST("/resource/proandroid/sp-mobile/sp-profile/")
    fun postProfile(@Body requestBody: ProfileApiModel): Single<ProfileApiModel>

    /**
     * The state argument is sent as the "state" query parameter.
     */
    @GET("/resource/proandroid/sp-mobile/sp-profile/licenses-for-state/")
    fun getLicensesForState(@Query("state") state: String): Single<List<Credential>>

    /**
     * spId fills the path segment, and the fields travel form-encoded in the PUT body.
     */
    @FormUrlEncoded
    @PUT("/resource/profile/{spId}/graphic/businessLogo")
    fun associateBusinessLogo(@Path(value = "spId") spId: Long, @Field("entityId") entityId: Long, @Field("entityHash") entityHash: String,
                              @Field("graphicId") graphicId: Long, @Field("toolUserId") toolUserId: String = ""): Completable

    @DELETE("/resource/graphic/{spId}/{graphicId}")
    fun deleteBusinessLogo(@Path(value = "spId") spId: Long, @Path(value = "graphicId") graphicId: Long): Completable

    /**
     * Four parts have defaults, so Kotlin callers supply only spId, name, entityHash and
     * imageFile. Because imageFile comes after those defaults, it must be passed by name to skip
     * them.
     */
    @Multipart
    @POST("/resource/graphic/v2/{spId}")
    fun uploadBusinessLogo(@Path(value = "spId") spId: Long, @Part name: MultipartBody.Part, @Part entityHash: MultipartBody.Part,
                           @Part uploadSourceId: MultipartBody.Part = MultipartBody.Part.createFormData("uploadSourceId", "1"),
                           @Part graphicCategoryId: MultipartBody.Part = MultipartBody.Part.createFormData("graphicCategoryId", "1"),
                           @Part graphicSize: MultipartBody.Part = MultipartBody.Part.createFormData("graphicSize", "14"),
                           @Part toolUserId: MultipartBody.Part = MultipartBody.Part.createFormData("toolUserId", ""),
                           @Part imageFile: MultipartBody.Part): Single<UploadBusinessLogoResponse>

    companion object Factory {
        // Each call builds a new factory and a new service instance.
        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): ProfileWebService =
                MoshiRetrofitFactory().create(context, 1, null, false, unifiedOkhttp3Framework, false).create(ProfileWebService::class.java)
    }
}
