/*
 * Asks for a company logo upload for one service provider, sending only the file name in an
 * UploadSpLogoRequest body.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.internal.v1.OfficeHomeService
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoResponse

import java.util.UUID

import retrofit2.Response

internal suspend fun OfficeHomeService.uploadSpCompanyLogo(serviceProviderId: Long, fileName: String): Response<UploadSpLogoResponse> {
    // Each call puts a newly generated random UUID first, ahead of the provider id.
    return uploadSpCompanyLogo(UUID.randomUUID(), serviceProviderId, UploadSpLogoRequest(fileName))
}
