/*
 * Declares the suspending gallery operations for one service provider: creating, deleting,
 * validating and paging its images, with each result wrapped in RepoTry.
 */
package com.pelvatia.sp.ui.gallery.domain

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import com.pelvatia.sp.util.RepoTry

interface GalleryRepository {

    suspend fun createImages(serviceProviderId: Long, request: CreateImagesRequest): RepoTry<CreateImagesResponse>

    suspend fun deleteImages(serviceProviderId: Long, imageIds: List<Long>): RepoTry<Unit>

    /**
     * Pages through a provider's images using limit and offset.
     */
    suspend fun getImagesFromServiceProviderId(
        spId: Long,
        limit: Long,
        offset: Long
    ): RepoTry<GetImageResult>

    suspend fun validateImages(serviceProviderId: Long, request: ValidateImagesRequest): RepoTry<Void?>
}
