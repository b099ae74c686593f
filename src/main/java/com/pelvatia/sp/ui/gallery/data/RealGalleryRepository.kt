/*
 * Implements the gallery repository by forwarding each call to the injected service-provider
 * profile gateway API and wrapping what the API returns with toRepoTry, so callers get RepoTry
 * values. Only the image listing converts its payload to a domain model. Deletion discards its
 * payload, while creation and validation pass theirs through unchanged. The class holds no state
 * besides the API.
 */
package com.pelvatia.sp.ui.gallery.data

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import com.pelvatia.sp.ui.gallery.domain.GalleryRepository
import com.pelvatia.sp.ui.gallery.domain.GetImageResult
import com.pelvatia.sp.ui.gallery.domain.toRepoModel
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

class RealGalleryRepository @Inject constructor(
    private val coroutineServiceProviderProfileGatewayApi: ServiceProviderProfileGatewayApi
) : GalleryRepository {
    /**
     * limit and offset are passed to the gateway unchanged, so this class checks no paging range.
     */
    override suspend fun getImagesFromServiceProviderId(
        spId: Long,
        limit: Long,
        offset: Long
    ): RepoTry<GetImageResult> =
        coroutineServiceProviderProfileGatewayApi.getImagesFromServiceProviderId(
            spId,
            limit,
            offset
        ).toRepoTry {
            // Converts the gateway's response into the domain GetImageResult via toRepoModel.
            it.toRepoModel()
        }

    /**
     * The empty lambda maps any response body to Unit, so callers get no payload back.
     */
    override suspend fun deleteImages(
        serviceProviderId: Long,
        imageIds: List<Long>
    ): RepoTry<Unit> =
        coroutineServiceProviderProfileGatewayApi.deleteImages(serviceProviderId, imageIds)
            .toRepoTry { }

    override suspend fun createImages(
        serviceProviderId: Long,
        request: CreateImagesRequest
    ): RepoTry<CreateImagesResponse> =
        coroutineServiceProviderProfileGatewayApi.createImages(serviceProviderId, request).toRepoTry { it }

    /**
     * Declared as RepoTry<Void?>, so callers get no meaningful value on success.
     */
    override suspend fun validateImages(
        serviceProviderId: Long,
        request: ValidateImagesRequest
    ): RepoTry<Void?> =
        coroutineServiceProviderProfileGatewayApi.validateImages(serviceProviderId, request)
            .toRepoTry { it }
}
