/*
 * Declares the Retrofit suspend endpoints for reading and changing photo albums and their photos
 * on the service-provider-management gateway, plus one lookup of project categories on the lead
 * gateway. Every call carries a RequestType tag, by default OIDC_NO_URL_REWRITE, which Retrofit
 * attaches to the OkHttp request so interceptors can read it. Calls that return a Response let the
 * caller check the HTTP status. Calls that return a bare body throw HttpException on a non-2xx
 * reply.
 */
package com.norrino.pros.profile.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.webservice.data.DeleteAlbumRequestBody
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataRequestBody
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataResponse
import com.norrino.pros.profile.webservice.data.EditProjectAlbumRequest
import com.norrino.pros.profile.webservice.data.ProfileAlbums
import com.norrino.pros.profile.webservice.data.ProjectAlbumRequest
import com.norrino.pros.profile.webservice.data.ProjectAlbumResponse
import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.pros.profile.webservice.data.NewPhotoResponse
import com.norrino.sharedcomponents.RequestType
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Tag

@Instrumented
interface PhotoAlbumApi {
    @GET("/gateway/service-provider-management/v1/angiLeads/{entityId}/profile/photoAlbums")
    suspend fun getProjectList(
        @Path("entityId") entityId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): ProfileAlbums

    @GET("/gateway/service-provider-management/v1/angiLeads/{entityId}/profile/photoAlbums/{albumId}")
    suspend fun getAlbumById(
        @Path("entityId") entityId: Long,
        @Path("albumId") albumId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): ProjectPhotosData

    /**
     * Returning Response means a failed creation shows up as a status code instead of an
     * exception, and body() is null when the status is not successful.
     */
    @POST("/gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums")
    suspend fun createNewAlbum(
        @Path("spId") spId: Long,
        @Body requestBody: ProjectAlbumRequest,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): Response<ProjectAlbumResponse>

    /**
     * The path names no album, so anything that identifies the album being edited must travel in
     * EditProjectAlbumRequest.
     */
    @PUT("/gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums")
    suspend fun editAlbum(
        @Path("spId") spId: Long,
        @Body requestBody: EditProjectAlbumRequest,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): Response<Unit>

    /**
     * All three ids are needed because the photo is addressed through its album, unlike
     * editPhotoMetadata and rotateImage, which reach it by photoId alone.
     */
    @DELETE("/gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums/{albumId}/photo/{albumPhotoId}")
    suspend fun deletePhoto(
        @Path("spId") spId: Long,
        @Path("albumId") albumId: Long,
        @Path("albumPhotoId") albumPhotoId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums/delete", hasBody = true)
    suspend fun deleteAlbum(
        @Path("spId") spId: Long,
        @Body requestBody: DeleteAlbumRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): Response<Unit>

    /**
     * Sends photo and title as separate multipart parts. Unless the caller passes its own, title
     * is a form field named title with the fixed value Title.
     */
    @Multipart
    @POST("/gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums/{albumId}/photo")
    suspend fun addPhoto(
        @Path("spId") spId: Long,
        @Path("albumId") albumId: Long,
        @Part photo: MultipartBody.Part,
        @Part title: MultipartBody.Part = MultipartBody.Part.createFormData("title", "Title"),
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): NewPhotoResponse

    /**
     * Served from the lead gateway rather than service-provider-management, keyed by the same
     * spId.
     */
    @GET("/gateway/lead/v1/angiLeads/{spId}/service-tasks/tasks/pwc")
    suspend fun getProjectCategories(
        @Path("spId") spId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): List<ProjectCategory>


    @PUT("/gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums/photo/{photoId}")
    suspend fun editPhotoMetadata(
        @Path("spId") spId: Long,
        @Path("photoId") photoId:Long,
        @Body requestBody: EditPhotoMetadataRequestBody,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
        ): Response<EditPhotoMetadataResponse>

    @PUT("/gateway/service-provider-management/v1/angiLeads/{spId}/profile/photoAlbums/photo/{photoId}/rotateBy90")
    suspend fun rotateImage(
        @Path("spId") spId: Long,
        @Path("photoId") photoId: Long,
        @Tag requestType:RequestType = RequestType.OIDC_NO_URL_REWRITE
    ):Response<Unit>
}
