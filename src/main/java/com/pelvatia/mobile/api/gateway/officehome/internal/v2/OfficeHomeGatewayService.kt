/*
 * Declares the one version-2 office-home route, which uploads a single showcase media file as a
 * multipart POST. The version is fixed in the path, so no EndpointVersion is passed.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal.v2

import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.UUID

/** The v2 routes of the office-home gateway: showcase media upload. */
internal interface OfficeHomeGatewayService {

    /**
     * metadata becomes a part named metadata, using its RequestBody's own content type. media is a
     * ready MultipartBody.Part that carries its own name and file body.
     */
    @Multipart
    @POST("/gateway/office-home/v2/service_providers/{serviceProviderId}/showcases/{showcaseId}/media")
    suspend fun uploadShowcaseMedia(
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Path("showcaseId") showcaseId: Long,
        @Part("metadata") metadata: RequestBody,
        @Part media: MultipartBody.Part
    ): Response<UploadShowcaseMediaResponse>
}
