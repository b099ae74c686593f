/*
 * Builds a two-part multipart upload for a showcase. The metadata goes as a JSON text body, and
 * the file goes as a form part typed by its extension. Both are sent with a new UUID.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import android.webkit.MimeTypeMap

import com.pelvatia.mobile.api.gateway.officehome.internal.v2.OfficeHomeGatewayService
import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaMetaData
import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaResponse
import com.google.gson.Gson

import java.io.File
import java.util.UUID

import kotlin.io.extension

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

internal suspend fun OfficeHomeGatewayService.uploadShowcaseMedia(gson: Gson, metadata: UploadShowcaseMediaMetaData, file: File, serviceProviderId: Long, showcaseId: Long): Response<UploadShowcaseMediaResponse> {
    // Gson serializes the whole metadata object to a JSON string, which is sent as a body typed
    // multipart/form-data.
    val metaDataRequestBody = gson.toJson(metadata).toRequestBody("multipart/form-data".toMediaTypeOrNull())
    // Falls back to multipart/form-data when the extension has no known MIME type
    val mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "multipart/form-data"
    // The body reads the file's bytes from disk when the request is written, not here.
    val mediaRequestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
    // The form field is named media, and the file name sent is the file's own name without its
    // directory path.
    val media = MultipartBody.Part.createFormData("media", file.name, mediaRequestBody)
    // The provider and showcase ids go right after the UUID, ahead of the two bodies.
    return uploadShowcaseMedia(UUID.randomUUID(), serviceProviderId, showcaseId, metaDataRequestBody, media)
}
