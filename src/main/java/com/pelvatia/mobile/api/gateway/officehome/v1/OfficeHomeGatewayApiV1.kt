/*
 * Declares the version-1 office-home operations for coroutine callers. Each returns an ApiResult
 * around the parsed body, or around Unit where no body is read. The methods follow the
 * OfficeHomeService routes but take plain values, leaving out the version and request id that
 * those routes need.
 */
package com.pelvatia.mobile.api.gateway.officehome.v1

import com.pelvatia.mobile.api.gateway.officehome.vo.GetNewActivitiesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.AddSpAssociateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.GetServiceProviderChecklistResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ProfileUpdateRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ShowcaseListResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.UploadSpLogoResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

interface OfficeHomeGatewayApiV1 {
    /**
     * statuses must always be given, even if empty; limit and offset may be null.
     */
    suspend fun getProjectShowcases(serviceProviderId: Long, limit: Long?, offset: Long?, statuses: List<String>): ApiResult<ShowcaseListResponse>

    suspend fun archiveProjectShowcase(serviceProviderId: Long, showcaseId: Long): ApiResult<Unit>

    /**
     * Takes the file name before the provider id, the reverse of the argument order in the
     * service's extension helper.
     */
    suspend fun uploadSpCompanyLogo(fileName: String, serviceProviderId: Long): ApiResult<UploadSpLogoResponse>

    suspend fun createOrEditShowcase(serviceProviderId: Long, request: CreateOrEditShowcaseRequest): ApiResult<CreateOrEditShowcaseResponse>

    /**
     * Takes only the media ids; the request object is not part of this signature.
     */
    suspend fun deleteShowcaseMedia(serviceProviderId: Long, showcaseId: Long, mediaIds: List<Long>): ApiResult<Unit>

    suspend fun editServiceProviderProfile(serviceProviderId: Long, request: ProfileUpdateRequest): ApiResult<Unit>

    suspend fun addServiceProviderAssociate(serviceProviderId: Long, request: AddSpAssociateRequest): ApiResult<Unit>

    /**
     * Asks for the new activities of several providers in one call.
     */
    suspend fun getNewActivities(spIds: List<Long>): ApiResult<GetNewActivitiesResponse>

    suspend fun getSPChecklist(serviceProviderId: Long): ApiResult<GetServiceProviderChecklistResponse>
}
