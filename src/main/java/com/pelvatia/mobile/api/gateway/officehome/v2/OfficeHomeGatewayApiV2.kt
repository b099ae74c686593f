/*
 * Declares the version-2 showcase media upload for coroutine callers.
 */
package com.pelvatia.mobile.api.gateway.officehome.v2

import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaMetaData
import com.pelvatia.mobile.api.gateway.officehome.vo.v2.UploadShowcaseMediaResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult
import java.io.File

interface OfficeHomeGatewayApiV2 {
    /**
     * Takes a File and typed metadata; turning them into multipart parts is left to the
     * implementation.
     */
    suspend fun uploadShowcaseMedia(serviceProviderId: Long, showcaseId: Long, file: File, metadata: UploadShowcaseMediaMetaData): ApiResult<UploadShowcaseMediaResponse>
}
